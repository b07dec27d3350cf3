// Stand-in for AndEngine (GLES2, org.andengine): makes fonts on a texture of the given size.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
    public static Font create(FontManager fontManager, TextureManager textureManager, int textureWidth, int textureHeight, Typeface typeface, float size, boolean antiAlias, int color) {
        return new Font(new BitmapTextureAtlas(textureManager, textureWidth, textureHeight, TextureOptions.DEFAULT), typeface, size, antiAlias, color);
    }
}
