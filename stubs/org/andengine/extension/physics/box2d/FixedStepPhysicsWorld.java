// Stand-in for AndEngine's Box2D extension: hands the physics to gdx-box2d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Steps the world in fixed 1/stepsPerSecond slices of the accumulated time, at most
 * MAXIMUM_STEPS_PER_UPDATE per update (the rest is caught up later), then runs the connectors.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	public static final int MAXIMUM_STEPS_PER_UPDATE = 60;

	private final float mTimeStep;
	private float mAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		mTimeStep = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (isDisposed()) {
			return;
		}
		mAccumulator += pSecondsElapsed;
		for (int steps = 0; mAccumulator >= mTimeStep && steps < MAXIMUM_STEPS_PER_UPDATE; steps++) {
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
