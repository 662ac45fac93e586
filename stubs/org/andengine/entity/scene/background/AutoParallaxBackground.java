// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends Background {
	/**
	 * Parallax speed dropped; AndEngine scrolls by it.
	 */
	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
