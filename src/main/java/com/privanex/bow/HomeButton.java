/*
 * Sprite button used by ButtonScene screens: touch down names and shows continueScene, then calls
 * the owning scene's reset; every touch event is reported as handled.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 60x60 home button at x 10 that switches to the continue scene on touch down.
 */
final class HomeButton extends Sprite {
    final ButtonScene scene;

    HomeButton(ButtonScene buttonScene, float y, TextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
	super(10.0f, y, 60.0f, 60.0f, region, vertexBufferObjectManager);
        this.scene = buttonScene;
    }

    public final boolean onAreaTouched(TouchEvent event, float pX, float pY) {
	if (event.isActionDown()) {
            MainActivity activity = scene.activity;
            activity.currentSceneName = "continueScene";
	    activity.mEngine.setScene(activity.continueScene);
            // Runs after the switch; for FourthBowScene reset is empty, so the bow keeps its pose.
            scene.reset();
        } 
        return true;
    }

}
