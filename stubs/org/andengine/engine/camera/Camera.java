// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/**
 * The view on the scene: a centre and a size (divided by the zoom factor), with a HUD that stays on
 * screen and an entity it can chase, at the given offsets from it.
 */
public class Camera implements IUpdateHandler {
	private final float mWidth;
	private final float mHeight;
	protected float mCenterX;
	protected float mCenterY;
	private HUD mHUD;
	private IEntity mChaseEntity;
	private float mXChaseOffset;
	private float mYChaseOffset;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getZoomFactor() {
		return 1;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getXMin() {
		return this.mCenterX - this.mWidth / this.getZoomFactor() / 2;
	}

	public float getYMin() {
		return this.mCenterY - this.mHeight / this.getZoomFactor() / 2;
	}

	public float getYMax() {
		return this.mCenterY + this.mHeight / this.getZoomFactor() / 2;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public void setXChaseOffset(final float pXChaseOffset) {
		this.mXChaseOffset = pXChaseOffset;
	}

	public void setYChaseOffset(final float pYChaseOffset) {
		this.mYChaseOffset = pYChaseOffset;
	}

	/** Screen pixels (y from the top of the 800x480 screen) to scene coordinates. */
	public float[] convertSurfaceToSceneCoordinates(final float pSurfaceX, final float pSurfaceY) {
		return new float[] { this.getXMin() + pSurfaceX / this.getZoomFactor(), this.getYMax() - pSurfaceY / this.getZoomFactor() };
	}

	public float[] convertSceneToCameraSceneCoordinates(final float pSceneX, final float pSceneY) {
		return new float[] { (pSceneX - this.getXMin()) * this.getZoomFactor(), (pSceneY - this.getYMin()) * this.getZoomFactor() };
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0] + this.mXChaseOffset, center[1] + this.mYChaseOffset);
		}
	}
}
