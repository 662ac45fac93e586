// Stand-in for AndEngine: a texture; loading only flips a flag, nothing reaches a GPU.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
}
