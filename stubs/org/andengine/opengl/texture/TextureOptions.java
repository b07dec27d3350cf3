// Stand-in for AndEngine (GLES2, org.andengine): texture filtering options (kept, not applied).
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();
}
