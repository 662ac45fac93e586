// Stand-in for AndEngine: texture filtering options, plain constants.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true);

	public TextureOptions(final boolean pPreMultiplyAlpha) {
	}
}
