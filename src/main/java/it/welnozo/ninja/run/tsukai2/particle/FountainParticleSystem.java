/*
 * Builds a water fountain: a batched particle system that fires blue-tinted water particles along
 * Y at a fixed speed from a point. A gravity initializer pulls them back so they arc and fall.
 * Particles shrink from scale 2 to 1 over 6 s, brighten in their last second and are removed at 7
 * s.
 */
package it.welnozo.ninja.run.tsukai2.particle;

import android.opengl.GLES20;

import it.welnozo.ninja.run.tsukai2.ResourcesManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.GravityParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;

public class FountainParticleSystem {
    public FountainParticleSystem() {
    }

    public BatchedSpriteParticleSystem get(float x, float y) {
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        // At 15 particles per second and 7 s of life about 105 particles would be alive, just over
        // the cap of 100, so at the top rate the cap limits emission.
        final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 10, 15, 100, ResourcesManager.getInstance().water2Particle_region, ResourcesManager.getInstance().vbom);
        particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        particleSystem.addParticleInitializer(new VelocityParticleInitializer<UncoloredSprite>(-5, 5, 150, 150));
        particleSystem.addParticleInitializer(new AlphaParticleInitializer<UncoloredSprite>(0.80f));
        // Particles live 7 s, the end of the modifiers below, so the cap of 100 frees up again.
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(7));
        particleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(2));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<UncoloredSprite>(-20, 20));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<UncoloredSprite>(0, 0.6f, 0.8f));

        final GravityParticleInitializer<UncoloredSprite> gravity = new GravityParticleInitializer<UncoloredSprite>();
        // This value replaces the initializer's default Y gravity. Against the Y speed of 150 it
        // stops a particle at 150 / 60 = 2.5 s, at 150 × 2.5 − 0.5 × 60 × 2.5² = 187.5 units from
        // the emitter, and brings it back level with the emitter at 5 s.
        gravity.setAccelerationY(-60);
        // X acceleration is drawn per particle from -15 to 15, which spreads the falling water
        // sideways.
        gravity.setAccelerationX(-15, 15);
        particleSystem.addParticleInitializer(gravity);

        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 6, 2, 1));
        particleSystem.addParticleModifier(new AlphaParticleModifier<UncoloredSprite>(6, 7, 0.80f, 1));

        return particleSystem;
    }
}
