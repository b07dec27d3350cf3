/*
 * Draws the fourth bow's upper limb at a position and size given by the caller, with a
 * back-reference to its FourthBowScene. Each draw runs the base Sprite.preDraw and then enables
 * dithering in GLState.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FourthBowUpperLimbSprite extends Sprite
{
    final FourthBowScene scene;

    FourthBowUpperLimbSprite(FourthBowScene scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbo)
    {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    /**
     * No call disables dithering afterwards, so it carries over to later draws unless other code
     * turns it off.
     */
    @Override
    protected final void preDraw(GLState state, Camera camera)
    {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
