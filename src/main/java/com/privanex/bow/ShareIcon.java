/*
 * A touchable sprite that, when pressed, builds a plain-text send intent holding the store_url
 * string resource. It opens the system chooser through the menu scene's activity, so the scene
 * must have its activity set before any touch arrives.
 */
package com.privanex.bow;

import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Share icon: offers the game's store link to the apps that can send text.
final class ShareIcon extends Sprite {

    final MainMenuScene owner;

    ShareIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0f, 0.0f, region, vbo);
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        // The base handler's result is ignored, and the method always returns true, so every touch
        // action on the icon, including moves and ups, is reported as handled.
        super.onAreaTouched(touchEvent, localX, localY);
        // Only the down action starts the share, so one tap opens one chooser rather than one per
        // touch event.
        if (touchEvent.isActionDown()) {
            MainActivity activity = owner.activity;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.store_url));
            // A null title gives the chooser no custom heading.
            activity.startActivity(Intent.createChooser(intent, null));
        }
        return true;
    }
}
