// Stand-in for AndEngine (GLES2 AnchorCenter): plain replacement written from its callers; nothing is drawn.
package org.andengine.opengl.util;

public class GLState {
	/**
	 * Does nothing here, unlike AndEngine, which turns on GL dithering.
	 */
	public void enableDither() {
	}
}
