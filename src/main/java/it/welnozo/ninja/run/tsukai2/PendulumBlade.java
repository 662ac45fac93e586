package it.welnozo.ninja.run.tsukai2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Blade hanging from a static pivot at its top end by a motorised revolute joint. swingAngle is
 * the half-angle of the swing in degrees: once the blade passes it the motor is reversed (the
 * blade overshoots a little, about 85 degrees for 70); 0 means never reversed, so the blade keeps
 * going round. maxTorque is the motor's maximum torque in N·m: 6100 beats the 56 kg blade's
 * gravity torque (under 4000 N·m), so the swing keeps its speed. The blade body ("pendulum") has
 * one sensor fixture, "damageZone", that GameScene's contact listener reads; being a sensor it
 * passes through platforms and pushes nothing.
 */
public class PendulumBlade extends Sprite {

	// Motor speed in radians per second.
	private static final float SPEED = 2f;

	private RevoluteJoint joint;
	private float swing;

	public PendulumBlade(float pX, float pY, float swingAngle, ITextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, int maxTorque) {
		// pivotAt 0.5 hangs the blade from its top end.
		this(pX, pY, swingAngle, ttr, vbo, physicsWorld, maxTorque, 0.5f);
	}

	/* pivotAt places the pivot on the blade's axis, as a fraction of its height above the centre */
	protected PendulumBlade(float pX, float pY, float swingAngle, ITextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, int maxTorque, float pivotAt) {
		super(pX, pY, ttr, vbo);
		// Kept in radians to compare with getJointAngle; 70 degrees gives about 1.22.
		swing = (float) Math.toRadians(swingAngle);
		createPhysics(physicsWorld, pX, pY, maxTorque, pivotAt);
	}

	private void createPhysics(PhysicsWorld physicsWorld, float pX, float pY, int maxTorque, float pivotAt) {
		this.setCullingEnabled(true);
		// Scale is set before the box body is built, because createBoxBody sizes the box from this
		// sprite (40x240 -> 44x264).
		this.setScale(ResourcesManager.getInstance().Scale);
		// Density 5; the last argument makes the fixture a sensor.
		final Body blade = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f, true));
		blade.setUserData("pendulum");
		blade.getFixtureList().get(0).setUserData("damageZone");

		// The pivot is a small static sensor; its user data is non-null because the contact
		// listener calls equals on both bodies' data.
		final Body pivot = PhysicsFactory.createBoxBody(physicsWorld, pX, pY + getHeightScaled() * pivotAt, 4, 4, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(0, 0f, 0f, true));
		pivot.setUserData("pendulumPivot");

		final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// The anchor is the pivot's centre, so the blade turns about that point; the joint angle
		// is 0 where the blade hangs as placed.
		revoluteJointDef.initialize(pivot, blade, pivot.getWorldCenter());
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = SPEED;
		revoluteJointDef.maxMotorTorque = maxTorque;
		// Kept for the per-step angle check.
		joint = (RevoluteJoint) physicsWorld.createJoint(revoluteJointDef);

		// The sprite follows the blade's position and rotation.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, blade, true, true) {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				// Past the swing angle on either side, the motor is reversed towards the middle.
				final float angle = joint.getJointAngle();
				// The speed's sign is checked too, so the motor flips once per crossing and not
				// again each step while the blade is still past the limit.
				if (swing > 0 && ((angle > swing && joint.getMotorSpeed() > 0) || (angle < -swing && joint.getMotorSpeed() < 0))) {
					joint.setMotorSpeed(-joint.getMotorSpeed());
				}
			}
		});
	}
}
