// Stand-in for AndEngine (GLES2, org.andengine): a sound effect; nothing is heard, play() counts its plays.
package org.andengine.audio.sound;

public class Sound {
    /** How many times play() was called. */
    public int playCount;

    public void play() {
        playCount++;
    }
}
