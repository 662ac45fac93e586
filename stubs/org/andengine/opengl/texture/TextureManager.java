// Stand-in for AndEngine: the texture manager, plain (no GPU).
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}
}
