// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the given aspect ratio, letterboxing the rest of the screen. */
public class RatioResolutionPolicy implements IResolutionPolicy {
	/**
	 * Both ratios are ignored here; nothing is sized.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
