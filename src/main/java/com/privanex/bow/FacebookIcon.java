/*
 * A menu sprite that, whenever a touch goes down on it, opens the Facebook link from the string
 * resources through the main menu's activity.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Facebook icon: opens the game's Facebook page.
final class FacebookIcon extends Sprite {

    final MainMenuScene owner;

    FacebookIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0f, 0.0f, region, vbo);
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The base handler runs first, but its return value is ignored.
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            owner.activity.openUrl(R.string.facebook_url);
        }
        // Returning true consumes every touch on the icon, including moves and ups that open
        // nothing.
        return true;
    }
}
