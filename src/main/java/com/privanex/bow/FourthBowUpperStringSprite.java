/*
 * Draws the fourth bow's upper string half at a position and size given by the caller, and holds a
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
 * An upper string sprite that enables dithering after the base preDraw, smoothing gradients.
 */
final class FourthBowUpperStringSprite extends Sprite
{
    final FourthBowScene scene;

    FourthBowUpperStringSprite(FourthBowScene scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbo)
    {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    /**
     * Dithering is switched on after Sprite's own preDraw and never switched off here, so it stays
     * on for later draws.
     */
    @Override
    protected final void preDraw(GLState state, Camera camera)
    {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
