// Stand-in for AndEngine (GLES2, org.andengine): the GL state switches; nothing is drawn, the dither switch is only kept.
package org.andengine.opengl.util;

public class GLState {
    private boolean dither;

    public boolean enableDither() {
        boolean changed = !dither;
        dither = true;
        return changed;
    }
}
