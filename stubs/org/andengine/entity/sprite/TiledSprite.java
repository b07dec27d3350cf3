// Stand-in for AndEngine (GLES2, org.andengine): a sprite showing one tile of a tiled texture region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
    private int currentTileIndex;

    public TiledSprite(float x, float y, float width, float height, TiledTextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, width, height, region, vbom);
    }

    public void setCurrentTileIndex(int index) {
        if (index < 0 || index >= ((TiledTextureRegion) getTextureRegion()).getTileCount()) {
            throw new IndexOutOfBoundsException("tile " + index);
        }
        currentTileIndex = index;
    }
}
