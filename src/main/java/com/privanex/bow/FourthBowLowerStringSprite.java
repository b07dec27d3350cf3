/*
 * Draws the fourth bow's lower string half at a position and size given by the caller, and holds a
 * back-reference to its FourthBowScene. Its preDraw override keeps all of Sprite's own setup and
 * adds one GL state change.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A lower string sprite that enables dithering after the base preDraw, reducing colour banding.
 */
final class FourthBowLowerStringSprite extends Sprite
{
    final FourthBowScene scene;

    FourthBowLowerStringSprite(FourthBowScene scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbo)
    {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    /**
     * Calling super first keeps Sprite's own preDraw work. Dithering is then left on, since this
     * class has no matching disable.
     */
    @Override
    protected final void preDraw(GLState state, Camera camera)
    {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
