/*
 * Builds a flame effect: a batched particle system that emits from a circle of radius 10 around
 * the given point. Particles start pale yellow, shift toward orange within half a second, then
 * fade and shrink a little over their 2 s life. Blending is additive and is set once on the
 * system, because the batch draws all particles together.
 */
package it.welnozo.ninja.run.tsukai2.particle;

import android.opengl.GLES20;

import it.welnozo.ninja.run.tsukai2.ResourcesManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;

public class FireParticleSystem {
    public FireParticleSystem() {
    }

    public BatchedSpriteParticleSystem get(float x, float y) {
        final CircleParticleEmitter particleEmitter = new CircleParticleEmitter(x , y , 10);

        // At 10 to 20 particles per second and 2 s of life at most about 40 particles are alive at
        // once, under the cap of 100.
        final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 10, 20, 100, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        // X speed spreads from -75 to 75 for a wide flare, while Y speed lies between 60 and 80.
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-75 , 75 , 80 , 60));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(1f , 1f , 0.8f));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<UncoloredSprite>(0.7f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(2f));
        // Channels pair as from/to: red 1 to 0.98, green 1 to 0.5 and blue 0.8 to 0.2 over the
        // first 0.5 s. The start values match the initial colour, so there is no jump in colour.
        particleSystem.addParticleModifier(new ColorParticleModifier<UncoloredSprite>(0 , 0.5f , 1 , 0.98f , 1 , 0.5f , 0.8f , 0.2f));
        // The fade starts at the initial alpha of 0.7 and reaches 0.2 exactly at the 2 s expiry.
        particleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(1 , 2 , 0.7f , 0.2f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0 , 2 , 2 , 1.7f));

        return particleSystem;
    }
}
