package com.privanex.bow;

/**
 * A sprite that draws with dithering turned on.
 */
final class FirstBowBodySprite extends org.andengine.entity.sprite.Sprite {
    final BowGameScene owner;

    FirstBowBodySprite(BowGameScene bowGameScene, float x, float y, float width, float height, org.andengine.opengl.texture.region.TextureRegion textureRegion, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = bowGameScene;
    }

    @Override
    protected final void preDraw(org.andengine.opengl.util.GLState gLState, org.andengine.engine.camera.Camera camera) {
        super.preDraw(gLState, camera);
        // Dithering is turned on after the base preDraw so it applies to this sprite's draw.
        gLState.enableDither();
    }
}
