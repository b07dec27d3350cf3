package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This sprite draws the upper limb of the third bow with dithering turned on.
 */
final class ThirdBowUpperLimbSprite extends Sprite {

    final ThirdBowScene scene;

    /**
     * Position, size, region and buffer manager go unchanged to Sprite, and the scene is only
     * stored.
     */
    ThirdBowUpperLimbSprite(final ThirdBowScene scene, final float x, final float y, final float width, final float height, final TextureRegion region, final VertexBufferObjectManager vbo) {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    @Override
    protected void preDraw(final GLState glState, final Camera camera) {
        super.preDraw(glState, camera);
        // Dithering is enabled after the base preDraw so it stays on while this limb is drawn,
        // smoothing its gradient.
        glState.enableDither();
    }
}
