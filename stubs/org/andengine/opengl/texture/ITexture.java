// Stand-in for AndEngine (GLES2, org.andengine): a texture; its size comes from its image, nothing is uploaded.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();
}
