package it.welnozo.ninja.run.tsukai2;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/**
 * Scene entity that keeps its parallax entities in view as the camera follows the runner. An
 * entity's x is taken as an offset from the camera's centre; when the camera has moved right by
 * d, the entity falls behind it by d * factor / 10. Factor 0 stays with the camera (the far
 * background), factor 10 would stay put in the level. The layer keeps its y unless followY is
 * set, and stops the parallax once the camera passes the layer's width.
 */
public class ParallaxLayer extends Entity {

	private final ArrayList<ParallaxEntity> parallaxEntities = new ArrayList<ParallaxEntity>();
	private final Camera camera;
	private final boolean followY;
	private final int width;

	/* followY: entities' y is also an offset from the camera's centre; width: level width in pixels */
	public ParallaxLayer(Camera camera, boolean followY, int width) {
		this.camera = camera;
		this.followY = followY;
		this.width = width;
	}

	public void attachParallaxEntity(ParallaxEntity parallaxEntity) {
		parallaxEntities.add(parallaxEntity);
		attachChild(parallaxEntity.entity);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		final float centerX = camera.getCenterX();
		for (ParallaxEntity p : parallaxEntities) {
			// Past the level width the shift stops growing, so the entity then moves with the
			// camera. Centre 1000, factor 5 gives a shift of 500.
			float shift = Math.min(centerX, width) * p.factor / 10f;
			// A repeating entity goes back by its own width each time it has fallen a whole
			// width behind, so it never scrolls out of view.
			if (p.repeat && p.entity.getWidthScaled() > 0) {
				// With width 800, a shift of 1000 becomes 200, so the entity sits 200 behind its
				// offset.
				shift %= p.entity.getWidthScaled();
			}
			p.entity.setX(centerX + p.offsetX - shift);
			if (followY) {
				p.entity.setY(camera.getCenterY() + p.offsetY);
			}
		}
		// Children are updated after the positions are set, so they see this frame's positions.
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * An entity with its parallax factor; repeat makes it wrap along the level. Its position when
	 * attached is kept as its offset from the camera's centre.
	 */
	public static class ParallaxEntity {
		final float factor;
		final IEntity entity;
		final boolean repeat;
		final float offsetX;
		final float offsetY;

		public ParallaxEntity(float factor, IEntity entity, boolean repeat) {
			this.factor = factor;
			this.entity = entity;
			this.repeat = repeat;
			// Read once here, so the entity must be placed before it is wrapped.
			this.offsetX = entity.getX();
			this.offsetY = entity.getY();
		}
	}
}
