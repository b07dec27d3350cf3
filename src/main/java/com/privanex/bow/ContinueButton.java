/*
 * Menu label reading CONTINUE that goes back to the current game scene: on touch down it switches
 * the engine to gameScenes[currentSceneIndex] and names it gameScene.
 */
package com.privanex.bow;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class ContinueButton extends MenuLabel {
    final MenuScene owner;

    ContinueButton(MenuScene menuScene, float x, float y, Font font) {
        super(menuScene.activity, x, y, "CONTINUE", font);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.owner.activity;
            // Makes FourthBowTouchListener ignore this touch's later moves and clear the flag on
            // its release, so the tap is not read as a draw.
            mainActivity.menuTouchPending = true;
            mainActivity.currentSceneName = "gameScene";
            Engine engine = mainActivity.mEngine;
            engine.setScene(mainActivity.gameScenes[mainActivity.currentSceneIndex]);
        }
        return true;
    }
}
