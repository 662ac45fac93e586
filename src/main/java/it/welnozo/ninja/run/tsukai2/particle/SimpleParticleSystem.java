/*
 * Builds a plain burst from a point: a batched system using the fire particle texture with default
 * blending and colour. Particles grow from scale 0.2 to 1 over 3 s and are removed at 4 s.
 */
package it.welnozo.ninja.run.tsukai2.particle;

import it.welnozo.ninja.run.tsukai2.ResourcesManager;

import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.UncoloredSprite;

public class SimpleParticleSystem {
    public SimpleParticleSystem() {
    }

    public BatchedSpriteParticleSystem get(float x, float y) {
        final PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        // At 50 particles per second and 4 s of life up to 200 particles would be alive, so the
        // cap of 150 limits emission at the top rate.
        final BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, 25, 50, 150, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        // Acceleration is the only motion set here: X is drawn between -25 and 25, and Y between
        // 50 and 100.
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<UncoloredSprite>(25, -25, 50, 100));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<UncoloredSprite>(4f));
        particleSystem.addParticleModifier(new ScaleParticleModifier<UncoloredSprite>(0, 3, 0.2f, 1));

        return particleSystem;
    }
}
