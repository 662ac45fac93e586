// Stand-in for AndEngine: the bitmap source type, used only as a type argument.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
