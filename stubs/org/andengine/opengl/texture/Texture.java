// Stand-in for AndEngine (GLES2, org.andengine): base of the textures; loading uploads nothing.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    @Override
    public void load() {
    }
}
