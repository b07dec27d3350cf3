// Stand-in for AndEngine (GLES2, org.andengine): a rectangle of a texture.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
