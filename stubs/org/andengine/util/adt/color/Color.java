// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.util.adt.color;

public class Color {
	public static final Color BLUE = new Color(0, 0, 1);

	/**
	 * Ignores its components, unlike AndEngine's Color, which stores them.
	 */
	public Color(final float pRed, final float pGreen, final float pBlue) {
	}
}
