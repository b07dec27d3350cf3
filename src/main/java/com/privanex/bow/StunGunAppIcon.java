/*
 * Icon sprite whose touch handler reacts to down actions only. It calls MainActivity.openApp3,
 * then logs the mode that call returns unless the mode is below -3.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Menu button that opens its app and logs a "direct_button_clicked" analytics event on touch-down,
 * tagged with the direct button mode MainActivity.openApp3 returns.
 */
final class StunGunAppIcon extends Sprite {

    /**
     * Source of the activity used both to open the app and to log the event.
     */
    final MainMenuScene owner;

    StunGunAppIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0, 0, region, vbo);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent touch, final float localX, final float localY) {
        // The base handler is called for every action, but its result is not used.
        super.onAreaTouched(touch, localX, localY);
        // Non-down actions such as move and up still return true, so they are consumed without
        // opening the app again.
        if (!touch.isActionDown())
            return true;
        MainActivity activity = owner.activity;
        int directMode = MainActivity.openApp3(activity);
        // For example, a returned mode of 3 logs directButtonMode_=_3, while -5 logs nothing.
        if (directMode >= -3) {
            StringBuilder builder = new StringBuilder();
            builder.append("directButtonMode_=_");
            builder.append(Integer.toString(directMode));
            String value = builder.toString();
            activity.logAnalyticsEvent("direct_button_clicked", value);
        }
        return true;
    }
}
