/*
 * A menu sprite that, whenever a touch goes down on it, opens the Instagram link from the string
 * resources through the main menu's activity.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Instagram icon: opens the game's Instagram page.
final class InstagramIcon extends Sprite {

    final MainMenuScene owner;

    InstagramIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0f, 0.0f, region, vbo);
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The base handler still runs first; only its return value is dropped.
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            owner.activity.openUrl(R.string.instagram_url);
        }
        // Every touch on the icon is consumed, even moves and ups, though only a down opens the
        // page.
        return true;
    }
}
