/*
 * Text that keeps an anchor point and centers itself horizontally on it whenever setLabel changes
 * the text, and shrinks to fit the 480-wide screen when first built.
 */
package com.privanex.bow;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

public class MenuLabel extends Text {
    float posX;
    float posY;

    float scale = 1;

    public void setLabel(String text) {
        setText(text);
        // The left edge is the anchor minus half the width: with posX 240 and width 200, the text
        // spans 140 to 340.
        setPosition(this.posX - getWidth() / (float) 2, this.posY);
    }

    public MenuLabel(MainActivity mainActivity, float x, float y, String text, Font font) {
        // The character capacity is the length of the restart string, so any later text must fit
        // in that many characters.
        super(x, y, font, text, mainActivity.getResources().getString(R.string.restart).length(), mainActivity.vertexBufferManager);
        this.posX = x;
        this.posY = y;
        setScaleCenter(getWidth() / 2.0f, getHeight() / 2.0f);
        // Text wider than 456 (95% of 480) is scaled down to that width, so a width of 570 gives a
        // scale of 0.8, applied about the center.
        if (getWidth() > 480 * (float) 0.95) {
            scale = (480 * (float) 0.95) / getWidth();
        } else {
            scale = 1;
        }
        setScale(scale);
        new HideOnFinishModifier(this, mainActivity.easing);
        new TextMoveModifier(this, mainActivity.easing);
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float localX, float localY) {
        if (sceneTouchEvent.isActionDown()) {
        } else {
            sceneTouchEvent.isActionUp();
        }
        return true;
    }
}
