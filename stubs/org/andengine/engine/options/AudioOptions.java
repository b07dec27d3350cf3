// Stand-in for AndEngine (GLES2, org.andengine): whether the engine makes a sound manager.
package org.andengine.engine.options;

public class AudioOptions {
    private boolean needsSound;

    public boolean needsSound() { return needsSound; }

    public AudioOptions setNeedsSound(boolean needsSound) {
        this.needsSound = needsSound;
        return this;
    }
}
