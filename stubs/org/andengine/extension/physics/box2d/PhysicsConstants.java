// Stand-in for AndEngine's Box2D extension: hands the physics to gdx-box2d.
package org.andengine.extension.physics.box2d;

public final class PhysicsConstants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private PhysicsConstants() {
	}
}
