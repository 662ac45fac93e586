/*
 * Builds a short soft glow around a point: a batched particle system that emits white fire
 * particles with random sizes, additive blending and small random drift. Each get call creates a
 * new system and stores the texture region it used in particleTexture.
 */
package it.welnozo.ninja.run.tsukai2.particle;

import android.opengl.GLES20;

import it.welnozo.ninja.run.tsukai2.ResourcesManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AuraParticleSystem {

    ITextureRegion particleTexture;

    public BatchedSpriteParticleSystem get(float x, float y) {
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        particleTexture = ResourcesManager.getInstance().fireParticle_region;
        // At up to 50 particles per second and 1.2 s of life at most about 60 particles are alive
        // at once, under the cap of 150.
        final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 10, 50, 150, particleTexture, ResourcesManager.getInstance().vbom);
        particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // The four-argument form draws X and Y acceleration independently from -25 to 25, so each
        // particle drifts in its own direction.
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(-25, 25, -25, 25));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-5, 5, -6, 60));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1, 1, 1));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.25f, 0.75f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(1.2f));
        // Only the first 0.2 s of this 1.0 to 1.5 s fade falls inside the 1.2 s lifetime, so alpha
        // drops from 1 to about 1 - 0.5 × 0.2 / 0.5 = 0.8 before expiry.
        particleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(1.00f, 1.5f, 1, 0.5f));

        return particleSystem;
    }
}
