// Stand-in for AndEngine's Box2D extension: hands the physics to gdx-box2d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/**
 * Moves an entity (by its centre) to its body's position in pixels and, optionally, turns it to
 * the body's angle (AndEngine's rotation is clockwise, Box2D's counter-clockwise).
 */
public class PhysicsConnector implements IUpdateHandler {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	protected final IEntity mEntity;
	protected final Body mBody;
	protected final boolean mUpdatePosition;
	protected final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mEntity.setPosition(position.x * RATIO, position.y * RATIO);
		}
		if (mUpdateRotation) {
			mEntity.setRotation(-MathUtils.radiansToDegrees * mBody.getAngle());
		}
	}
}
