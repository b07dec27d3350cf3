// Stand-in for AndEngine (GLES2, org.andengine): a rectangle showing a texture region (by default at the region's size).
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
    private final ITextureRegion textureRegion;
    private boolean flippedVertical;

    public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
        this(x, y, region.getWidth(), region.getHeight(), region, vbom);
    }

    public Sprite(float x, float y, float width, float height, ITextureRegion region, VertexBufferObjectManager vbom) {
        super(x, y, width, height);
        this.textureRegion = region;
    }

    public ITextureRegion getTextureRegion() { return textureRegion; }
    /**
     * Flipping is only stored here, while in AndEngine it mirrors the drawn texture vertically.
     */
    public void setFlippedVertical(boolean flipped) { flippedVertical = flipped; }
}
