/*
 * MORE GAMES label on the main menu, placed at y 510. A press calls the activity's openMoreGames
 * and sends its return value as the mode in a more_button_clicked analytics event.
 */
package com.privanex.bow;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

final class MoreGamesButton extends MenuLabel {

    final MainMenuScene menu;

    MoreGamesButton(MainMenuScene menu, float labelX, Font labelFont) {
        super(menu.activity, labelX, 510f, "MORE GAMES", labelFont);
        this.menu = menu;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        super.onAreaTouched(touchEvent, touchAreaLocalX, touchAreaLocalY);
        // Only the down phase acts, so one tap calls openMoreGames once even though move and up
        // events also reach this area.
        if (touchEvent.isActionDown()) {
            // Analytics: track more_button_clicked with current mode
            menu.activity.logAnalyticsEvent("more_button_clicked", "moreButtonMode_=_" + menu.activity.openMoreGames());
        }
        // Returns true for every touch, so moves and ups are consumed here even though they do
        // nothing.
        return true;
    }

}
