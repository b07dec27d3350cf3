/*
 * Sprite for FirstBowScene that takes its width and height explicitly; each draw runs the base
 * preDraw first and then enables dithering on the shared GL state.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Sprite drawn with dithering enabled.
final class FirstBowLowerStringSprite extends Sprite {

    final FirstBowScene scene;

    FirstBowLowerStringSprite(FirstBowScene scene, float x, float y, float width, float height, TextureRegion region, VertexBufferObjectManager vbo) {
        // The given size overrides the texture region's own dimensions, so callers decide how
        // large the string half is drawn.
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    @Override
    protected void preDraw(GLState glState, Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
