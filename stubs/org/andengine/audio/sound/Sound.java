// Stand-in for AndEngine (GLES2, org.andengine): a sound effect; nothing is heard, play() counts its plays.
package org.andengine.audio.sound;

public class Sound {
    private final String assetPath;
    /** How many times play() was called. */
    public int playCount;

    Sound(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getAssetPath() { return assetPath; }

    public void play() {
        playCount++;
    }
}
