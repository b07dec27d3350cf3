/*
 * MENU label for a MenuScene that, on touch down, switches the engine to the options scene,
 * records that scene's name and refreshes ads.
 */
package com.privanex.bow;

import org.andengine.engine.Engine;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class MenuButton extends MenuLabel {
    final MenuScene owner;

    MenuButton(MenuScene menuScene, float x, float y, Font font) {
        super(menuScene.activity, x, y, "MENU", font);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The base handler is called but its result is ignored; this handler returns true for
        // every event.
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            MainActivity mainActivity = this.owner.activity;
            Engine engine = mainActivity.mEngine;
            engine.setScene(mainActivity.optionsScene);
            mainActivity.currentSceneName = "optionsScene";
            mainActivity.refreshAds();
        }
        return true;
    }
}
