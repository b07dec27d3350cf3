// Stand-in for AndEngine (GLES2, org.andengine): places an asset image on an atlas and gives its
// tiled region, sized by the image's decoded bounds (0x0, as in the real library,
// when the asset can't be read).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y, int tileColumns, int tileRows) {
        // The path is opened as given; AndEngine prefixes the base path set with setAssetBasePath.
        int[] size = decodeSize(context, assetPath);
        return new TiledTextureRegion(size[0], size[1], tileColumns, tileRows);
    }

    private static int[] decodeSize(Context context, String assetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(assetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new int[] {0, 0};
        }
        return new int[] {options.outWidth, options.outHeight};
    }
}
