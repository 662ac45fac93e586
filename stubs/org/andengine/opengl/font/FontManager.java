// Stand-in for AndEngine: the font manager, plain.
package org.andengine.opengl.font;

public class FontManager {
	public FontManager() {
	}
}
