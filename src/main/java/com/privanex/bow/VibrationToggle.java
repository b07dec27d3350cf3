/*
 * Button that flips MainActivity.vibrationEnabled on touch down, shows the state by colour (grey
 * when off, white when on), saves preferences, then recolours the vibrationToggle of every
 * non-null scene in gameScenes so each screen's copy matches.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class VibrationToggle extends Sprite { 

    final ButtonScene scene;

    VibrationToggle(final ButtonScene buttonScene, float initialY,
                   final TextureRegion region,
                   VertexBufferObjectManager vertexBufferObjectManager) {
	    // Fixed at x 10 and 60 by 60, like HomeButton; only y varies.
	    super(10.0f, initialY, 60.0f, 60.0f, region, vertexBufferObjectManager);
        scene = buttonScene;
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                             final float pTouchAreaLocalX,
                             final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.isActionDown()) {
	    if(scene.activity.vibrationEnabled) {
		scene.activity.vibrationEnabled = false;
		try {
                    // Stops any vibration already running; a failure here is ignored.
                    scene.activity.vibrator.cancel();
                } catch(Exception e) {
                }
                this.setColor(0.5F, 0.5F, 0.5F);
            } else {
		scene.activity.vibrationEnabled = true;
                this.setColor(1.0F, 1.0F, 1.0F);
            }
	    // Saved on every toggle, before the other buttons are updated.
	    scene.activity.savePreferences();

	    MainActivity main = scene.activity;
	    try {
                // Walks indexes below sceneCount; an exception, such as a scene without a toggle,
                // stops the remaining recolouring without undoing the new setting.
                for(int i = 0; i < main.sceneCount; i++) {
                    ButtonScene s = main.gameScenes[i];
                    if(s != null) {
                        if(main.vibrationEnabled) {
                            s.vibrationToggle.setColor(1.0F, 1.0F, 1.0F);
                        } else {
                            s.vibrationToggle.setColor(0.5F, 0.5F, 0.5F);
                        }
                    }
                }
            } catch(Exception e) {
            }
        }
        return true;
    }

}
