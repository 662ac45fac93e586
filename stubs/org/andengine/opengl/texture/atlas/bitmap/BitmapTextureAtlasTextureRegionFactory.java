// Stand-in for AndEngine: makes regions sized from the asset's PNG header (IHDR), no decoding.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		return createFromAsset(pAtlas, pContext, pAssetPath, 0, 0);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final int[] size = readSize(pContext, pAssetPath);
		// The texture position is ignored: the region keeps only the image's width and height,
		// whereas AndEngine places the region at that spot in the atlas.
		return new TextureRegion(size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readSize(pContext, pAssetPath);
		return new TiledTextureRegion(size[0] / pTileColumns, size[1] / pTileRows, pTileColumns, pTileRows);
	}

	/** Width and height from the PNG header: IHDR width at bytes 16..19, height at 20..23, big-endian. */
	private static int[] readSize(final Context pContext, final String pAssetPath) {
		final String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			final byte[] header = new byte[24];
			int read = 0;
			while (read < header.length) {
				final int n = in.read(header, read, header.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			// A JPEG, or any asset shorter than 24 bytes, throws here, whereas AndEngine decodes
			// whatever bitmap Android can read.
			if (read < header.length || (header[0] & 0xFF) != 0x89 || header[1] != 'P' || header[2] != 'N' || header[3] != 'G') {
				throw new IllegalArgumentException("Not a PNG asset: " + path);
			}
			return new int[] { readInt(header, 16), readInt(header, 20) };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap asset: " + path, e);
		}
	}

	private static int readInt(final byte[] b, final int o) {
		return ((b[o] & 0xFF) << 24) | ((b[o + 1] & 0xFF) << 16) | ((b[o + 2] & 0xFF) << 8) | (b[o + 3] & 0xFF);
	}
}
