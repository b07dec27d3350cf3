/*
 * Builds a white scene with a centered "LOADING..." label and a bar below it: a colored strip with
 * a white fill sprite on top. Subclasses such as AdScene animate the fill through the shared
 * scaleEffect modifier, which starts empty here.
 */
package com.privanex.bow;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends Scene {
    MenuLabel label;
    Sprite barBackground;
    Sprite barFill;
    ScaleModifier scaleEffect;

    public LoadingScene(MainActivity mainActivity) {
        this.setBackground(new Background(1.0f, 1.0f, 1.0f));
        // The layout assumes a screen 480 wide, so the center is at 240.
        float centerX = (float)480 / 2.0f;

        this.label = new MenuLabel(mainActivity, centerX, (float) 350, "LOADING...", mainActivity.font);
        this.label.setLabel("LOADING...");
        this.label.setColor(MainActivity.hexToColorComponent("31"), MainActivity.hexToColorComponent("e1"), MainActivity.hexToColorComponent("84"));
        this.attachChild(this.label);
        this.label.setZIndex(10);

        // The strip is as wide as the label and starts 20 below its bottom; with the label at y
        // 350 and height h, it runs from 370+h to 400+h.
        Sprite bgSprite = new Sprite(
                centerX - this.label.getWidth() / 2.0f,
                this.label.getY() + this.label.getHeight() + (float) 20,
                this.label.getWidth(),
                (float) 30,
                mainActivity.rectangleRegion,
                mainActivity.vertexBufferManager);
        bgSprite.setColor(MainActivity.hexToColorComponent("31"), MainActivity.hexToColorComponent("e1"), MainActivity.hexToColorComponent("84"));
        this.barBackground = bgSprite;
        this.attachChild(bgSprite);
        bgSprite.setZIndex(10);

        // The fill is inset by 5 on every side, 10 narrower and 20 tall inside the 30-tall strip,
        // so a 5-pixel colored border shows around it.
        Sprite fillSprite = new Sprite(
                centerX - this.label.getWidth() / 2.0f + (float) 5,
                this.label.getY() + this.label.getHeight() + (float) 20 + (float) 5,
                this.label.getWidth() - (float) 10,
                (float) 20,
                mainActivity.rectangleRegion,
                mainActivity.vertexBufferManager);
        fillSprite.setColor(1.0f, 1.0f, 1.0f);
        this.barFill = fillSprite;
        this.attachChild(fillSprite);
        fillSprite.setZIndex(11);
        // Scaling about the right edge makes the fill shrink toward the right as its X scale
        // falls.
        this.barFill.setScaleCenter(this.barFill.getWidth(), 0.0f);

        // This is a zero-duration placeholder; it is not registered here and gets real values from
        // reset when a pulse starts.
        this.scaleEffect = new ScaleModifier(0.0f, 0.0f, 0.0f);
        this.sortChildren();
    }
}
