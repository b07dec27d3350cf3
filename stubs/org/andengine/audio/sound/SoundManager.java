// Stand-in for AndEngine (GLES2, org.andengine): keeps the sounds that were made.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Sound> sounds = new ArrayList<>();

    void add(Sound sound) {
        sounds.add(sound);
    }

    public List<Sound> getSounds() { return sounds; }
}
