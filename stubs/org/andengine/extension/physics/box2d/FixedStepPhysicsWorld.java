// Stand-in for AndEngine's Box2D extension: hands the physics to gdx-box2d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Steps the world in fixed 1/stepsPerSecond slices of the accumulated time, then runs the
 * connectors.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private float mAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mAccumulator += pSecondsElapsed;
		while (mAccumulator >= mTimeStep) {
			mWorld.step(mTimeStep, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
			mAccumulator -= mTimeStep;
		}
		updateConnectors(pSecondsElapsed);
	}

	@Override
	public void reset() {
		mAccumulator = 0;
	}
}
