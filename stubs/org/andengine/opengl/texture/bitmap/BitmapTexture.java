// Stand-in for AndEngine (GLES2, org.andengine): a texture of one image, read through its opener;
// the constructor decodes the image's bounds (and fails as the real one does when it can't).
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture extends Texture {
    private final int width;
    private final int height;

    public BitmapTexture(TextureManager textureManager, IInputStreamOpener opener) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = opener.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }
}
