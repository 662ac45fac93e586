// Stand-in for AndEngine's Box2D extension: hands the physics to gdx-box2d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

/** Wraps a Box2D world: each update steps it, then moves every registered connector's entity. */
public class PhysicsWorld implements IUpdateHandler {
	static {
		// Loads gdx-box2d's native library; AndEngine's PhysicsWorld loads its own native library
		// instead.
		Box2D.init();
	}

	protected static final int VELOCITY_ITERATIONS = 8;
	protected static final int POSITION_ITERATIONS = 8;

	protected final World mWorld;
	private final List<PhysicsConnector> mConnectors = new ArrayList<PhysicsConnector>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		updateConnectors(pSecondsElapsed);
	}

	/** Runs the connectors over a snapshot: one unregistered meanwhile has already run. */
	protected void updateConnectors(final float pSecondsElapsed) {
		for (final PhysicsConnector connector : mConnectors.toArray(new PhysicsConnector[0])) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	public void reset() {
	}

	public void setContactListener(final ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}

	public Body createBody(final BodyDef pDef) {
		return mWorld.createBody(pDef);
	}

	public void destroyBody(final Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public Joint createJoint(final JointDef pDef) {
		return mWorld.createJoint(pDef);
	}

	public void destroyJoint(final Joint pJoint) {
		mWorld.destroyJoint(pJoint);
	}

	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		mWorld.getBodies(bodies);
		return copy(bodies);
	}

	public Iterator<Joint> getJoints() {
		final Array<Joint> joints = new Array<Joint>();
		mWorld.getJoints(joints);
		return copy(joints);
	}

	private static <E> Iterator<E> copy(final Array<E> pArray) {
		final List<E> list = new ArrayList<E>(pArray.size);
		for (int i = 0; i < pArray.size; i++) {
			list.add(pArray.get(i));
		}
		return Collections.unmodifiableList(list).iterator();
	}

	public void clearForces() {
		mWorld.clearForces();
	}

	public void registerPhysicsConnector(final PhysicsConnector pConnector) {
		mConnectors.add(pConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pConnector) {
		mConnectors.remove(pConnector);
	}

	public void clearPhysicsConnectors() {
		mConnectors.clear();
	}

	public void dispose() {
		mWorld.dispose();
	}
}
