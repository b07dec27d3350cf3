/*
 * Arrow sprite for FirstBowScene; preDraw turns dithering on only after the base Sprite has
 * applied its own GL state, so the setting holds for this sprite's draw.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Fixed-size (440 x 16.8234) sprite drawn with dithering enabled.
final class FirstBowArrowSprite extends Sprite {

    final FirstBowScene scene;

    FirstBowArrowSprite(FirstBowScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbo) {
        // Width and height come from these constants and not from the texture region's own size.
        super(x, y, 440.0f, 16.8234f, region, vbo);
        this.scene = scene;
    }

    @Override
    protected void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
