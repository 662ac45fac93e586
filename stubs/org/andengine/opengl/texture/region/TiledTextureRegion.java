// Stand-in for AndEngine: equal tiles cut from one image, columns by rows; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	/**
	 * Columns and rows are dropped, unlike AndEngine.
	 */
	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileColumns, final int pTileRows) {
		super(pTileWidth, pTileHeight);
	}
}
