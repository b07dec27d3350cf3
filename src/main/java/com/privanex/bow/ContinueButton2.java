package com.privanex.bow;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * Label that takes the player from the menu back to the current game scene.
 */
final class ContinueButton2 extends MenuLabel {
    final MenuScene owner;

    ContinueButton2(MenuScene menuScene, float f, float f2, Font font) {
        super(menuScene.activity, f, f2, "CONTINUE", font);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float f, float f2) {
        super.onAreaTouched(touchEvent, f, f2);
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.owner.activity;
            // The flag is set before the scene switch, matching the tile entry path.
            mainActivity.consentDialogShown = true;
            mainActivity.currentSceneName = "gameScene";
            Engine engine = mainActivity.mEngine;
            // currentSceneIndex must be a valid index into gameScenes.
            engine.setScene(mainActivity.gameScenes[mainActivity.currentSceneIndex]);
        }
        return true;
    }
}
