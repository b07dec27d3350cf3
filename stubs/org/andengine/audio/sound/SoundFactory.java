// Stand-in for AndEngine (GLES2, org.andengine): makes a sound from an asset, which it opens
// through the AssetManager (a missing asset throws IOException, as in the real library).
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {
    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        try (InputStream in = context.getAssets().open(assetPath)) {
            in.read();
        }
        return new Sound();
    }
}
