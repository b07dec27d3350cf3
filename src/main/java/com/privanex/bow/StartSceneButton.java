/*
 * Square 60x60 sprite at x 10 in a TileGridScene that, on touch down, switches the engine to the
 * activity's start scene and records its name.
 */
package com.privanex.bow;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class StartSceneButton extends Sprite {
    final TileGridScene owner;

    StartSceneButton(TileGridScene tileGridScene, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(10.0f, y, 60.0f, 60.0f, textureRegion, vertexBufferObjectManager);
        this.owner = tileGridScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // It acts only on touch down but returns true for every event.
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.owner.activity;
            Engine engine = mainActivity.mEngine;
            engine.setScene(mainActivity.startScene);
            // This name must match the strings other code compares against currentSceneName.
            mainActivity.currentSceneName = "startScene";
        }
        return true;
    }
}
