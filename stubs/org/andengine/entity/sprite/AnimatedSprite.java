// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plays a sequence of tiles over update time, one duration in milliseconds per frame. The
 * listener is told the tile index of each new frame.
 */
public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopCount;
	private int mRemainingLoopCount;
	private IAnimationListener mAnimationListener;
	private int mCurrentFrame;
	private float mMillisInFrame;
	private boolean mAnimationRunning;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop, final IAnimationListener pAnimationListener) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		this.animate(pFrameDurations, frames, pLoop, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop) {
		this.animate(pFrameDurations, pFrames, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final boolean pLoop, final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pFrames.length) {
			throw new IllegalArgumentException("pFrameDurations must have the same length as pFrames.");
		}
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopCount = pLoop ? LOOP_CONTINUOUS : 0;
		this.mRemainingLoopCount = this.mLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mCurrentFrame = 0;
		this.mMillisInFrame = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFrames[0]);
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, this.mLoopCount);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mMillisInFrame += pSecondsElapsed * 1000;
		final long[] durations = this.mFrameDurations;
		while (this.mAnimationRunning && durations == this.mFrameDurations && this.mMillisInFrame >= durations[this.mCurrentFrame]) {
			this.mMillisInFrame -= Math.max(1, durations[this.mCurrentFrame]);
			final int oldTile = this.mFrames[this.mCurrentFrame];
			final IAnimationListener listener = this.mAnimationListener;
			if (++this.mCurrentFrame == this.mFrames.length) {
				if (this.mRemainingLoopCount == 0) {
					this.mAnimationRunning = false;
					this.mCurrentFrame--;
					if (listener != null) {
						listener.onAnimationFinished(this);
					}
					return;
				}
				if (this.mRemainingLoopCount > 0) {
					this.mRemainingLoopCount--;
				}
				this.mCurrentFrame = 0;
				if (listener != null) {
					listener.onAnimationLoopFinished(this, this.mRemainingLoopCount, this.mLoopCount);
				}
			}
			this.setCurrentTileIndex(this.mFrames[this.mCurrentFrame]);
			if (listener != null) {
				// Both indices given to the listener are tile numbers taken from mFrames, whereas
				// AndEngine passes positions in the frame sequence.
				listener.onAnimationFrameChanged(this, oldTile, this.mFrames[this.mCurrentFrame]);
			}
		}
	}

	public interface IAnimationListener {
		public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount);

		public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex);

		public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount);

		public void onAnimationFinished(final AnimatedSprite pAnimatedSprite);
	}
}
