// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	/**
	 * Colour dropped; AndEngine clears the screen with it.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	public Background(final Color pColor) {
	}
}
