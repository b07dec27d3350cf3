package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 60x60 toggle that flips vibration and grays the button when it is off.
 */
final class SoundToggle extends Sprite { 

    final ButtonScene scene;

    SoundToggle(final ButtonScene buttonScene, float initialY,
                   final TextureRegion secondButtonRegion,
                   VertexBufferObjectManager vertexBufferObjectManager) {
	    super(10.0f, initialY, 60.0f, 60.0f, secondButtonRegion, vertexBufferObjectManager);
        scene = buttonScene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                             final float pTouchAreaLocalX,
                             final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.isActionDown()) {
	    ButtonScene self = scene;
	    if(self.activity.vibrationEnabled) {
		// Cancels any vibration in progress, ignoring failures.
		self.activity.vibrationEnabled = false;
		try {
                    self.activity.vibrator.cancel();
                } catch(Exception e) {
                }
                this.setColor(0.5F, 0.5F, 0.5F);
            } else {
		self.activity.vibrationEnabled = true;
                this.setColor(1.0F, 1.0F, 1.0F);
            }
	    // The new setting is saved before the other scenes are updated.
	    self.activity.savePreferences();

	    MainActivity main = self.activity;
	    try {
                // Keeps every scene's toggle the same color; null slots are skipped and errors
                // ignored.
                for(int i = 0; i < main.sceneCount; i++) {
                    ButtonScene s = main.gameScenes[i];
                    if(s != null) {
                        if(main.vibrationEnabled) {
                            s.secondButton.setColor(1.0F, 1.0F, 1.0F);
                        } else {
                            s.secondButton.setColor(0.5F, 0.5F, 0.5F);
                        }
                    }
                }
            } catch(Exception e) {
            }
        }
        return true;
    }

}
