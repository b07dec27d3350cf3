/*
 * Menu sprite that, on touch-down, calls MainActivity.openPlayStore with the menu's activity, then
 * sets feedbackShown and calls savePreferences; every touch phase is reported as handled.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RateIcon extends Sprite {

    final MainMenuScene owner;

    RateIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0f, 0.0f, region, vbo);
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            // Opening the store comes before the flag is set, so the flag is set only after that
            // call returns without throwing.
            MainActivity.openPlayStore(owner.activity);
            owner.activity.feedbackShown = true;
            owner.activity.savePreferences();
        }
        return true;
    }
}
