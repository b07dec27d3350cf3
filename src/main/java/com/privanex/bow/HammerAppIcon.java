/*
 * Menu sprite that, on touch-down only, calls MainActivity.openApp6 and logs a
 * direct_button_clicked event tagged with the returned mode. Move, up and other actions return
 * true without opening anything.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Same as StunGunAppIcon, for the app openApp6 opens; a touch is consumed
 * whether or not it is logged.
 */
final class HammerAppIcon extends Sprite {

    /**
     * Gives access to the activity that opens the app and logs the event.
     */
    final MainMenuScene owner;

    HammerAppIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0, 0, region, vbo);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent evt, float touchX, float touchY) {
        // The base handler runs first for every action; its result is discarded.
        super.onAreaTouched(evt, touchX, touchY);
        if (!evt.isActionDown())
            return true;
        MainActivity activity = owner.activity;
        int mode = MainActivity.openApp6(activity);
        // The value is built as directButtonMode_=_ plus the mode, so a mode of -3 logs
        // directButtonMode_=_-3, while -4 or lower skips logging.
        if (mode >= -3) {
            StringBuilder sb = new StringBuilder();
            sb.append("directButtonMode_=_");
            sb.append(Integer.toString(mode));
            String value = sb.toString();
            activity.logAnalyticsEvent("direct_button_clicked", value);
        }
        return true;
    }
}
