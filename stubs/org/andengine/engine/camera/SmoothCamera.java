// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.engine.camera;

/**
 * setCenter and setZoomFactor set targets that the camera moves towards on each update, at most
 * at the given velocities (pixels and zoom factor per second); the Direct forms go there at once.
 */
public class SmoothCamera extends ZoomCamera {
	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private final float mMaxZoomFactorChange;
	private float mTargetCenterX;
	private float mTargetCenterY;
	private float mTargetZoomFactor = 1;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
		this.mMaxZoomFactorChange = pMaxZoomFactorChange;
		this.mTargetCenterX = this.getCenterX();
		this.mTargetCenterY = this.getCenterY();
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	public void setCenterDirect(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	@Override
	public void setZoomFactor(final float pZoomFactor) {
		this.mTargetZoomFactor = pZoomFactor;
	}

	public void setZoomFactorDirect(final float pZoomFactor) {
		super.setZoomFactor(pZoomFactor);
		this.mTargetZoomFactor = pZoomFactor;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		final float dx = limit(this.mTargetCenterX - this.getCenterX(), this.mMaxVelocityX * pSecondsElapsed);
		final float dy = limit(this.mTargetCenterY - this.getCenterY(), this.mMaxVelocityY * pSecondsElapsed);
		super.setCenter(this.getCenterX() + dx, this.getCenterY() + dy);
		super.setZoomFactor(this.getZoomFactor() + limit(this.mTargetZoomFactor - this.getZoomFactor(), this.mMaxZoomFactorChange * pSecondsElapsed));
	}

	private static float limit(final float pValue, final float pMax) {
		return Math.max(-pMax, Math.min(pMax, pValue));
	}
}
