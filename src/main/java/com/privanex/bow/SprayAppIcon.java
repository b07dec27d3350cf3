/*
 * Menu sprite that, on touch-down only, calls MainActivity.openApp9 and logs a
 * direct_button_clicked event carrying the returned mode. Other touch actions are consumed with no
 * effect.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Same as StunGunAppIcon, for the app openApp9 opens; a touch is consumed
 * whether or not it is logged.
 */
final class SprayAppIcon extends Sprite {

    /**
     * The menu scene through which the opening and logging activity is reached.
     */
    final MainMenuScene owner;

    SprayAppIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0, 0, region, vbo);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
        // Every action reaches the base handler first; its result is thrown away.
        super.onAreaTouched(event, touchX, touchY);
        if (!event.isActionDown())
            return true;
        MainActivity activity = owner.activity;
        int mode = MainActivity.openApp9(activity);
        // Modes below -3 go unlogged; a mode of 0 logs directButtonMode_=_0.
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
