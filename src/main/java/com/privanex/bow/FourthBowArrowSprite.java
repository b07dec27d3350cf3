package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The arrow: a bar sprite with a fixed size of 440 x 16.8234 that enables dithering when drawn.
 */
final class FourthBowArrowSprite extends Sprite
{
    final FourthBowScene scene;

    FourthBowArrowSprite(FourthBowScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbo)
    {
        // The size is fixed whatever the region's size. The scene offsets the arrow 8.4117 upward,
        // half of 16.8234, to centre it on the string.
        super(x, y, 440.0F, 16.8234F, region, vbo);
        this.scene = scene;
    }

    /**
     * Dithering is enabled after the base preDraw, so the arrow draws with it on.
     */
    @Override
    protected final void preDraw(GLState state, Camera camera)
    {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
