// Stand-in for AndEngine: a texture region, only its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
}
