// Stand-in for AndEngine (GLES2, org.andengine): makes a sound from an asset, which it opens
// through the AssetManager (a missing asset throws IOException, as in the real library).
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    private static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        String path = assetBasePath + assetPath;
        try (InputStream in = context.getAssets().open(path)) {
            in.read();
        }
        Sound sound = new Sound(path);
        soundManager.add(sound);
        return sound;
    }
}
