/*
 * Menu sprite that, on touch-down, calls MainActivity.openApp2 with the menu's activity and
 * reports the mode it returns to analytics as direct_button_clicked.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SchoolbellAppIcon extends Sprite {

    final MainMenuScene owner;

    SchoolbellAppIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0f, 0.0f, region, vbo);
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            int buttonMode = MainActivity.openApp2(owner.activity);
            // Log the click for modes of -3 and above
            if (buttonMode >= -3) {
                // For example, mode 0 gives "directButtonMode_=_0", and mode -1 gives
                // "directButtonMode_=_-1".
                String label = "directButtonMode_=_" + Integer.toString(buttonMode);
                owner.activity.logAnalyticsEvent("direct_button_clicked", label);
            }
        }
        // Every touch phase is reported as handled, not only the press.
        return true;
    }
}
