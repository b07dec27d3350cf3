/*
 * On each press it starts a new DialogThread, which posts PrivacySettingsDialogRunnable to the UI
 * thread, so the dialog is built there rather than inside this touch callback.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Button that opens the privacy settings dialog.
final class InfoIcon extends Sprite {

    final MainMenuScene owner;

    InfoIcon(MainMenuScene menuScene, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0.0f, 0.0f, region, vbo);
        owner = menuScene;
    }

    @Override
    public boolean onAreaTouched(TouchEvent touchEvent, float localX, float localY) {
        super.onAreaTouched(touchEvent, localX, localY);
        if (touchEvent.isActionDown()) {
            // A separate thread is started for every press.
            new DialogThread(this).start();
        }
        // All touch phases are reported as handled.
        return true;
    }
}
