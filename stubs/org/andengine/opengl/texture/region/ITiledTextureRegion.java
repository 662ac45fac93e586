// Stand-in for AndEngine: a tiled region; getWidth()/getHeight() are one tile's size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
