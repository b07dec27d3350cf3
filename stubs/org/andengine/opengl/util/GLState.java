// Stand-in for AndEngine (GLES2, org.andengine): the GL state switches; nothing is drawn, so they do nothing.
package org.andengine.opengl.util;

public class GLState {
    /**
     * Does nothing here; AndEngine enables GL dithering.
     */
    public void enableDither() {
    }
}
