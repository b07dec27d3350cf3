/*
 * Animated tile, 220x220, drawn from the activity's weaponTiles; on touch down it sets up a game
 * start for its level index, and it draws with dithering.
 */
package com.privanex.bow;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

final class TileSprite extends AnimatedSprite {
    final TileGridScene owner;
    int levelIndex;

    public TileSprite(TileGridScene tileGridScene, float x, float y, int levelIndex) {
        super(x, y, 220.0f, 220.0f, tileGridScene.activity.weaponTiles, tileGridScene.activity.vertexBufferManager);
        this.owner = tileGridScene;
        this.levelIndex = levelIndex;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.owner.activity;
            // The flag, level index and next scene name are set before ads are hidden and
            // showInterstitialOrRestore runs, so they are already in place when that call starts.
            mainActivity.menuTouchPending = true;
            mainActivity.currentSceneIndex = this.levelIndex;
            mainActivity.nextSceneName = "gameScene";
            mainActivity.hideAds();
            mainActivity.showInterstitialOrRestore();
        }
        return true;
    }

    @Override
    protected final void preDraw(GLState gLState, Camera camera) {
        super.preDraw(gLState, camera);
        // Dithering is enabled after the base preDraw has set up the GL state and before this
        // sprite draws.
        gLState.enableDither();
    }
}
