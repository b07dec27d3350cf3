// Stand-in for AndEngine (GLES2, org.andengine): the engine's font manager; nothing is drawn, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
