package it.welnozo.ninja.run.tsukai2;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Two-ended blade turning about its own centre: a PendulumBlade whose pivot is the blade's
 * centre. With swingAngle 0, as GameScene passes, it keeps turning round like a windmill;
 * maxTorque is the motor's maximum torque in N·m.
 */
public class PendulumBladeDouble extends PendulumBlade {

	public PendulumBladeDouble(float pX, float pY, float swingAngle, ITextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, int maxTorque) {
		// pivotAt 0 puts the static pivot at pY, the blade's own centre, so both ends sweep
		// equally.
		super(pX, pY, swingAngle, ttr, vbo, physicsWorld, maxTorque, 0f);
	}
}
