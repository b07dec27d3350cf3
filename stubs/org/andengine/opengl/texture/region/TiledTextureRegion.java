// Stand-in for AndEngine (GLES2, org.andengine): a texture rectangle cut into equal tiles, columns by rows; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
    private final int tileColumns;
    private final int tileRows;

    public TiledTextureRegion(float width, float height, int tileColumns, int tileRows) {
        super(width, height);
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
    }

    public int getTileCount() { return tileColumns * tileRows; }

    @Override
    public float getWidth() { return mWidth / tileColumns; }

    @Override
    public float getHeight() { return mHeight / tileRows; }
}
