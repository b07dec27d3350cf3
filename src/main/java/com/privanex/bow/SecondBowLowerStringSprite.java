/*
 * Lower string sprite of the second bow. The caller supplies its position and size, and it turns
 * on dithering each time it draws.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SecondBowLowerStringSprite extends Sprite {

    final SecondBowScene scene;

    SecondBowLowerStringSprite(SecondBowScene scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbo) {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    /**
     * The base preDraw runs first, and enableDither then affects the draw that follows.
     */
    @Override
    protected final void preDraw(GLState state, Camera camera) {
        super.preDraw(state, camera);
        state.enableDither();
    }
}
