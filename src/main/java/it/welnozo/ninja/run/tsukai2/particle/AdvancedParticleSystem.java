/*
 * Six factory methods each build a new SpriteParticleSystem that sprays particles from a point
 * emitter at the given coordinates; none of them attaches it to a scene. Each system draws the
 * fire particle texture and the vertex buffer manager from the ResourcesManager singleton, blends
 * additively and gives every particle a random spin of 0 to 360. The methods come in pairs that
 * mirror each other on X: getA1/getA2 live 11.5 s and move mostly along Y, while getA3 to getA6
 * live 6.5 s, move mostly along X and wash from their start colour to white.
 */
package it.welnozo.ninja.run.tsukai2.particle;

import android.opengl.GLES20;

import it.welnozo.ninja.run.tsukai2.ResourcesManager;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;

public class AdvancedParticleSystem {
    public SpriteParticleSystem getA1(float x, float y) {
        PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        // Emission runs at 6 to 10 particles per second with a cap of 200; at 10 per second and an
        // 11.5 s lifetime about 115 particles are alive at once, so the cap is not reached.
        SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 6, 10, 200, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        // GL_SRC_ALPHA with GL_ONE adds each particle's colour onto what is already drawn, so
        // overlapping particles brighten instead of covering each other.
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(15, 22, -60, -90));
        // X acceleration of 5 has the same sign as the X velocity and speeds particles up. Y
        // acceleration of 15 opposes the Y velocity, so a particle starting at -60 stops on Y
        // after 60 / 15 = 4 s and then reverses.
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, 15));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0, 0));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(11.50f));

        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
        // The three alpha modifiers form one timeline: fade out from 2.5 to 3.5 s, fade back in
        // from 3.5 to 4.5 s, then a slow fade to 0 that ends at the 11.5 s expiry.
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.50f, 3.5f, 1, 0));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(3.5f, 4.5f, 0, 1));
        // Arguments are from-time, to-time, then red from/to, green from/to, blue from/to. Here
        // red falls from 1 to 0 and blue rises from 0 to 1 while green stays 0, so each particle
        // turns from red to blue over its whole life.
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 11.5f, 1, 0, 0, 0, 0, 1));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(4.5f, 11.5f, 1, 0));

        return particleSystem;
    }

    /**
     * Mirror of getA1: X velocity and acceleration are negated, and the colour runs from blue to
     * red instead of red to blue.
     */
    public SpriteParticleSystem getA2(float x, float y) {
        PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        // At 12 particles per second and 11.5 s of life about 138 particles are alive at once,
        // still under the cap of 200.
        SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 8, 12, 200, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-15, -22, -60, -90));
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 15));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 0, 1));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(11.50f));

        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.50f, 3.5f, 1, 0));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(3.5f, 4.5f, 0, 1));
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(0, 11.5f, 0, 1, 0, 0, 1, 0));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(4.5f, 11.5f, 1, 0));

        return particleSystem;
    }

    public SpriteParticleSystem getA3(float x, float y) {
        PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        // At 12 particles per second and a 6.5 s lifetime at most about 78 particles are alive at
        // once.
        SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 8, 12, 200, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(35, 45, 0, -10));
        // Both acceleration components share the sign of their velocities (X 35 to 45, Y 0 to
        // -10), so particles gain speed and the path bends further along -Y.
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, -11));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 0));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.50f));

        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
        // Red and green stay at 1 while blue rises from 0 to 1 between 2.5 and 5.5 s, so the
        // yellow start colour turns white as the alpha fade runs out to expiry.
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.50f, 5.5f, 1, 1, 1, 1, 0, 1));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.50f, 6.50f, 1, 0));

        return particleSystem;
    }

    public SpriteParticleSystem getA4(float x, float y) {
        PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 8, 12, 200, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-35, -45, 0, -10));
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, -11));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 1, 0));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.50f));

        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
        // Red and blue rise from 0 to 1 while green stays 1, turning the green start colour white.
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.50f, 5.5f, 0, 1, 1, 1, 0, 1));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.50f, 6.50f, 1, 0));

        return particleSystem;
    }

    public SpriteParticleSystem getA5(float x, float y) {
        PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 8, 12, 200, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(35, 45, 0, 10));
        // Y velocity (0 to 10) and Y acceleration (11) are positive here, the reverse of getA3 and
        // getA4 on Y.
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, 11));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(0, 0, 1));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.50f));

        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
        // Red and green rise from 0 to 1 under a constant blue, so the blue start colour turns
        // white.
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.50f, 5.5f, 0, 1, 0, 1, 1, 1));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.50f, 6.50f, 1, 0));

        return particleSystem;
    }

    public SpriteParticleSystem getA6(float x, float y) {
        PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);

        SpriteParticleSystem particleSystem = new SpriteParticleSystem(particleEmitter, 8, 12, 200, ResourcesManager.getInstance().fireParticle_region, ResourcesManager.getInstance().vbom);
        particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
        particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-35, -45, 0, 10));
        particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(-5, 11));
        particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));
        particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 0, 0));
        particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(6.50f));

        particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 5, 0.5f, 2.0f));
        // Green and blue rise from 0 to 1 while red stays 1, turning the red start colour white.
        particleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.50f, 5.5f, 1, 1, 0, 1, 0, 1));
        particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(2.50f, 6.50f, 1, 0));

        return particleSystem;
    }
}
