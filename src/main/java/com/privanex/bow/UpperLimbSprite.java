package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class UpperLimbSprite extends Sprite {

    final BowThreeScene parent;

    UpperLimbSprite(final BowThreeScene parent, final float x, final float y, final float width, final float height, final TextureRegion region, final VertexBufferObjectManager vbom) {
        super(x, y, width, height, region, vbom);
        this.parent = parent;
    }

    @Override
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
        super.preDraw(pGLState, pCamera);
        // Dithering is enabled after the base preDraw so it stays on while this limb is drawn,
        // smoothing its gradient.
        pGLState.enableDither();
    }
}
