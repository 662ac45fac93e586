/*
 * Builds a scaled sprite with a dynamic Box2D box body, then pins that body to a given anchor body
 * with a motor-driven revolute joint so it turns around the anchor. A physics connector copies the
 * body's position and angle back to the sprite after each world step.
 */
package it.welnozo.ninja.run.tsukai2;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PendulumTrap extends Sprite {
	
	public PendulumTrap(float pX, float pY, ITextureRegion ttr, VertexBufferObjectManager vbo, PhysicsWorld physicsWorld, Body rotCenter) {
		super(pX, pY, ttr, vbo);
		createPhysics(physicsWorld, pX, pY, rotCenter);
	}
	
	private void createPhysics(PhysicsWorld physicsWorld, float pX, float pY, Body rotCenter) {
		this.setCullingEnabled(true);
		this.setScale(ResourcesManager.getInstance().Scale);
		// Fixture values are density 5, elasticity 0.5 and friction 0.5.
		final Body pendulum = PhysicsFactory.createBoxBody(physicsWorld, this, BodyDef.BodyType.DynamicBody, PhysicsFactory.createFixtureDef(5, 0.5f, 0.5f));
		// The body's user data is the sprite itself, so contact handling can get from a colliding
		// body back to this trap.
		pendulum.setUserData(this);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(this, pendulum, true, true) {

            @Override
            public void onUpdate(float pSecondsElapsed) {
                super.onUpdate(pSecondsElapsed);
            }
        });
		
		// motorized joint keeps the pendulum swinging around the rotation center
		final RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		// The pivot is the anchor's world center, and the local anchors are taken from the current
		// positions, so the distance between the two bodies at creation becomes the arm length.
		revoluteJointDef.initialize(rotCenter, pendulum, rotCenter.getWorldCenter());
		revoluteJointDef.enableMotor = true;
		// A negative speed turns clockwise in Box2D, at 10 rad/s, and the motor never applies more
		// than 200 torque to hold that speed.
		revoluteJointDef.motorSpeed = -10;
		revoluteJointDef.maxMotorTorque = 200;
		physicsWorld.createJoint(revoluteJointDef);
	}

}
