/*
 * Sprite for a FirstBowScene that enables GL dithering every time it is about to draw, after the
 * base preDraw has prepared the GL state.
 */
package com.privanex.bow;

final class FirstBowBodySprite extends org.andengine.entity.sprite.Sprite {
    final FirstBowScene scene;

    FirstBowBodySprite(FirstBowScene scene, float x, float y, float width, float height, org.andengine.opengl.texture.region.TextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager vbo) {
        super(x, y, width, height, region, vbo);
        this.scene = scene;
    }

    @Override
    protected final void preDraw(org.andengine.opengl.util.GLState glState, org.andengine.engine.camera.Camera camera) {
        super.preDraw(glState, camera);
        glState.enableDither();
    }
}
