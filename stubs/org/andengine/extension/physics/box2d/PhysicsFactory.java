// Stand-in for AndEngine's Box2D extension: hands the physics to gdx-box2d.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.IEntity;

/** Fixture definitions and box bodies; sizes and positions in pixels, 32 to the metre. */
public final class PhysicsFactory {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	private PhysicsFactory() {
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		return createFixtureDef(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef def = new FixtureDef();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		def.isSensor = pSensor;
		return def;
	}

	/** A box over the entity's scaled size, centred on its position, turned like the entity. */
	public static Body createBoxBody(final PhysicsWorld pWorld, final IEntity pEntity, final BodyType pType, final FixtureDef pFixtureDef) {
		// Uses the entity's own position, where AndEngine's takes its scene centre; the two differ
		// once a parent is moved.
		return createBox(pWorld, pEntity.getX(), pEntity.getY(), pEntity.getWidthScaled(), pEntity.getHeightScaled(),
				pEntity.getRotation(), pType, pFixtureDef);
	}

	public static Body createBoxBody(final PhysicsWorld pWorld, final float pCenterX, final float pCenterY, final float pWidth,
			final float pHeight, final BodyType pType, final FixtureDef pFixtureDef) {
		return createBox(pWorld, pCenterX, pCenterY, pWidth, pHeight, 0, pType, pFixtureDef);
	}

	private static Body createBox(final PhysicsWorld pWorld, final float pCenterX, final float pCenterY, final float pWidth,
			final float pHeight, final float pRotation, final BodyType pType, final FixtureDef pFixtureDef) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pType;
		bodyDef.position.set(pCenterX / RATIO, pCenterY / RATIO);
		bodyDef.angle = -MathUtils.degreesToRadians * pRotation;
		final Body body = pWorld.createBody(bodyDef);
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox(pWidth * 0.5f / RATIO, pHeight * 0.5f / RATIO);
		pFixtureDef.shape = shape;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		shape.dispose();
		return body;
	}
}
