// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.engine.camera;

/** Keeps the view inside its bounds once they are enabled (centred where the bounds are smaller). */
public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsYMin;
	private float mBoundsXMax;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundXMin, final float pBoundYMin, final float pBoundXMax, final float pBoundYMax) {
		this.mBoundsXMin = pBoundXMin;
		this.mBoundsYMin = pBoundYMin;
		this.mBoundsXMax = pBoundXMax;
		this.mBoundsYMax = pBoundYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if (this.mBoundsEnabled) {
			this.mCenterX = bound(pCenterX, this.mBoundsXMin, this.mBoundsXMax, this.getWidth() / this.getZoomFactor());
			this.mCenterY = bound(pCenterY, this.mBoundsYMin, this.mBoundsYMax, this.getHeight() / this.getZoomFactor());
		}
	}

	private static float bound(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
