// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	/**
	 * Only LEFT here, while AndEngine also has CENTER and RIGHT.
	 */
	LEFT;
}
