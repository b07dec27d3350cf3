/*
 * Sprite for FirstBowScene that takes its width and height explicitly; on each draw, dithering is
 * enabled on the GL state after the base preDraw has finished its own setup.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Sprite drawn with dithering enabled.
final class FirstBowUpperStringSprite extends Sprite {

    final FirstBowScene scene;

    FirstBowUpperStringSprite(FirstBowScene scene, float x, float y,
                    float width, float height,
                    TextureRegion region,
                    VertexBufferObjectManager vbo) {
        // The explicit size replaces the texture region's dimensions, so how large this string
        // half is drawn depends on the caller.
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    @Override
    protected void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
