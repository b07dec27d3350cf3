// Stand-in for AndEngine (GLES2, org.andengine): a rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final ITexture texture;
    private final float x;
    private final float y;
    protected final float mWidth;
    protected final float mHeight;

    public TextureRegion(ITexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        mWidth = width;
        mHeight = height;
    }

    public float getTextureX() { return x; }
    public float getTextureY() { return y; }

    @Override
    public float getWidth() { return mWidth; }

    @Override
    public float getHeight() { return mHeight; }

    @Override
    public ITexture getTexture() { return texture; }
}
