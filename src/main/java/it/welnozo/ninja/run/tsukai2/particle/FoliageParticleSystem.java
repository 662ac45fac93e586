/*
 * Builds a very wide, thin band of slow dark specks that drift for about 25 s: a batched particle
 * system fed by a rectangle emitter 8000 wide and 20 high, centred on the given point. The emitter
 * is kept in a field so that setPosition and getParticleEmitter can reach it later. Because of
 * this, get must run first; until then the field is null and setPosition throws. Each get call
 * replaces the stored emitter, so only the most recent system can be moved.
 */
package it.welnozo.ninja.run.tsukai2.particle;

import android.opengl.GLES20;

import it.welnozo.ninja.run.tsukai2.ResourcesManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class FoliageParticleSystem {
    RectangleParticleEmitter particleEmitter;

    ITextureRegion particleTexture;


    public BatchedSpriteParticleSystem get(float x, float y) {
        particleEmitter = new RectangleParticleEmitter(x, y, 8000, 20);

        particleTexture = ResourcesManager.getInstance().fireParticle_region;
        // At 20 particles per second and 25.2 s of life about 504 particles would be alive, so the
        // cap of 350 limits the count at higher rates; at 4 per second only about 101 are alive.
        final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 4, 20, 350, particleTexture, ResourcesManager.getInstance().vbom);
        // Normal alpha blending is used here, not the additive GL_ONE mode used by the other
        // systems in this package.
        particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        particleSystem.setCullingEnabled(false);
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(-2, -1, 0.2f, 2));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-2, -1, -1, 3));
        // Black particles, blended over the scene by their alpha, so the band shows dark.
        particleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(0, 0, 0));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(0, 360));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(0.025f, 0.15f));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(25.2f));
        // Alpha runs from 1 to 0.2 between 10 and 25 s, and the particles are removed at 25.2 s.
        particleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(10, 25, 1, 0.20f));

        return particleSystem;
    }

    public void setPosition(float x, float y){
        particleEmitter.setCenter(x, y);
    }

    public RectangleParticleEmitter getParticleEmitter() {
        return particleEmitter;
    }
}
