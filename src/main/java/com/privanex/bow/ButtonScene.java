package com.privanex.bow;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Base scene holding a home button and a vibration toggle placed in the bottom-left corner.
 */
public class ButtonScene extends Scene {
    final MainActivity activity;
    ButtonScene self;
    Sprite homeButton;
    Sprite vibrationToggle;

    // The base versions are not usable; calling one throws.
    public void initLayout() {
        throw null;
    }

    public void reset() {
        throw null;
    }

    public ButtonScene(MainActivity activity) {
        this.activity = activity;
        initLayout();
        this.self = this;
        // The y values count back from 800: 800-60=740 for the home button and 800-120=680 for
        // the toggle.
        Sprite homeButton = new HomeButton(this,800 - 60 ,this.activity.homeRegion, this.activity.vertexBufferManager);
        attachChild(homeButton);
        registerTouchArea(homeButton);
        this.homeButton = homeButton;
        Sprite vibrationSprite = new VibrationToggle(this,800 - 120,this.activity.vibrationRegion, this.activity.vertexBufferManager);
        attachChild(vibrationSprite);
        registerTouchArea(vibrationSprite);
        // A full colour shows the enabled state and grey at half strength shows the disabled
        // state.
        if (this.activity.vibrationEnabled) {
            vibrationSprite.setColor(1.0f, 1.0f, 1.0f);
        } else {
            vibrationSprite.setColor(0.5f, 0.5f, 0.5f);
        }
        this.vibrationToggle = vibrationSprite;
    }
}
