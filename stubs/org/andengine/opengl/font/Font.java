// Stand-in for AndEngine: a font; nothing is rendered, load goes to its texture.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;

	public Font(final FontManager pFontManager, final ITexture pTexture) {
		this.mTexture = pTexture;
	}

	public void load() {
		this.mTexture.load();
	}
}
