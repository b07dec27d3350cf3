/*
 * PLAY label on the main menu, placed at y 350. A press marks a pending menu touch, sets
 * optionsScene as the next scene, hides ads and then asks the activity to show an interstitial or
 * restore.
 */
package com.privanex.bow;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class PlayButton extends MenuLabel {

    final MainMenuScene menu;

    PlayButton(final MainMenuScene menu, float labelX, Font labelFont) {
        super(menu.activity, labelX, 350f, "PLAY", labelFont);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
        if (touchEvent.isActionDown()) {
            MainActivity activity = menu.activity;
            // While this flag is set, the bow scene's touch listener skips move events, and its
            // next release only clears the flag instead of shooting.
            activity.menuTouchPending = true;
            activity.nextSceneName = "optionsScene";
            activity.hideAds();
            menu.activity.showInterstitialOrRestore();
        }
        // Returns true for every touch, including moves and ups that do nothing.
        return true;
    }

}
