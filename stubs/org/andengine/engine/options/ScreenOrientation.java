// Stand-in for AndEngine (GLES2, org.andengine): the screen orientation an engine asks for.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
