/*
 * White scene with two touchable labels, CONTINUE at y 240 and a half-size MENU at y 480. Both are
 * centered on x 240 through setLabel, and their touch behavior lives in their own button classes.
 */
package com.privanex.bow;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.font.Font;

public final class MenuScene extends Scene {
    MenuLabel continueButton;
    MenuLabel menuButton;
    final MainActivity activity;

    public MenuScene(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.setBackground(new Background(1.0f, 1.0f, 1.0f));
        float centerX = (float)480 / 2.0f;
        Font font = mainActivity.font;

        this.continueButton = new ContinueButton(this, centerX, 240, font);
        this.continueButton.setLabel("CONTINUE");
        this.continueButton.setColor(MainActivity.hexToColorComponent("31"), MainActivity.hexToColorComponent("e1"), MainActivity.hexToColorComponent("84"));
        this.attachChild(this.continueButton);
        this.continueButton.setSkewCenter(this.continueButton.getWidth() / 2.0f, this.continueButton.getHeight() / 2.0f);
        this.continueButton.setZIndex(10);
        // Registering the touch area is what lets the scene deliver touches to the label's
        // onAreaTouched.
        this.registerTouchArea(this.continueButton);

        this.menuButton = new MenuButton(this, centerX, 480, font);
        this.menuButton.setLabel("MENU");
        this.menuButton.setColor(MainActivity.hexToColorComponent("e8"), MainActivity.hexToColorComponent("a7"), MainActivity.hexToColorComponent("53"));
        this.attachChild(this.menuButton);
        // Scale 0.5 is applied after setLabel, so centering used the full width, and the middle
        // scale center set in MenuLabel keeps the label on x 240.
        this.menuButton.setScale(0.5f);
        this.menuButton.setSkewCenter(this.menuButton.getWidth() / 2.0f, this.menuButton.getHeight() / 2.0f);
        this.menuButton.setZIndex(10);
        this.registerTouchArea(this.menuButton);
    }
}
