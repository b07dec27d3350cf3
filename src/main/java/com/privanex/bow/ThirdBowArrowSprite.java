package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The third bow's arrow: a dithered sprite with a fixed size of 440 x 16.8234, whatever the
 * region's size.
 */
final class ThirdBowArrowSprite extends Sprite {

    final ThirdBowScene scene;

    ThirdBowArrowSprite(ThirdBowScene scene, float x, float y, TextureRegion region, VertexBufferObjectManager vbo) {
        // Half the fixed height, 8.4117, is the offset the scene uses to centre the arrow on the
        // string joint.
        super(x, y, 440f, 16.8234f, region, vbo);
        this.scene = scene;
    }

    /**
     * Final, so subclasses cannot drop the dither step.
     */
    @Override
    protected final void preDraw(GLState state, Camera camera) {
        // Dithering is enabled after super.preDraw, so it is not lost when the base sets up state.
        super.preDraw(state, camera);
        state.enableDither();
    }
}
