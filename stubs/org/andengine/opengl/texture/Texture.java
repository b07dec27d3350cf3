// Stand-in for AndEngine (GLES2, org.andengine): base of the textures: loading hands it to its TextureManager.
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
    protected final TextureManager mTextureManager;

    protected Texture(TextureManager textureManager) {
        mTextureManager = textureManager;
    }

    @Override
    public void load() {
        mTextureManager.loadTexture(this);
    }

    @Override
    public boolean isLoadedToHardware() {
        return mTextureManager.isTextureLoaded(this);
    }
}
