/*
 * Taps the main menu's and the weapon choice's buttons on the engine view and checks the scene
 * reached, the page opened and the analytics event logged. Each test starts from a later run where
 * the main menu shows, through Game.launchPlayed. A page counts as opened when the next started
 * intent is a view intent for the expected string resource. Event checks first wait for analytics
 * to exist, then read the fake's logged events.
 */
package com.privanex.bow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.andengine.entity.shape.RectangularShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The main menu's and the weapon choice's buttons, tapped on the engine view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
    Game game;
    MainActivity activity;
    MainMenuScene menu;

    @Before
    public void launch() {
        game = Game.launchPlayed();
        activity = game.activity;
        menu = activity.startScene;
        assertSame(menu, activity.getEngine().getScene());
    }

    /**
     * Consumes the intent, so each call checks a newly started activity.
     */
    Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    void assertOpens(int url) {
        Intent intent = opened();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(url), intent.getDataString());
    }

    /**
     * Expects at least one logged event; the newest is last.
     */
    FirebaseAnalytics.Event lastEvent() {
        FirebaseAnalytics analytics = activity.firebaseAnalytics;
        return analytics.events.get(analytics.events.size() - 1);
    }

    @Test
    public void playOpensTheWeaponChoiceWhoseBackButtonReturns() {
        float scale = menu.playButton.getScaleX();
        // The button's scale changes over engine time, so any difference after 250 ms shows the
        // pulse.
        Game.run(250);
        assertTrue("PLAY pulses", scale != menu.playButton.getScaleX());
        game.tap(menu.playButton);
        assertEquals("optionsScene", game.scene());
        assertSame(activity.optionsScene, activity.getEngine().getScene());
        game.tap(activity.optionsScene.backButton);
        assertEquals("startScene", game.scene());
        assertSame(menu, activity.getEngine().getScene());
    }

    @Test
    public void tileIOpensBowI() {
        Class<?>[] bows = {FirstBowScene.class, SecondBowScene.class, ThirdBowScene.class, FourthBowScene.class};
        for (int i = 0; i < 4; i++) {
            game.tap(menu.playButton);
            // The options scene's first four children are the tiles, in bow order, each knowing
            // its index.
            TileSprite tile = (TileSprite) activity.optionsScene.getChildByIndex(i);
            assertEquals(i, tile.levelIndex);
            game.tap(tile);
            assertEquals("gameScene", game.scene());
            assertSame(activity.gameScenes[i], activity.getEngine().getScene());
            assertEquals(bows[i], activity.gameScenes[i].getClass());
            // The first back returns to the weapon choice and the second returns to the menu,
            // ready for the next tile.
            game.back();
            game.back();
            assertSame(menu, activity.getEngine().getScene());
        }
    }

    @Test
    public void rateIconOpensTheStorePageAndSavesFeedback() {
        // The flag is cleared both in the saved prefs and in the activity's field, so the tap sees
        // feedback as not yet given.
        activity.getSharedPreferences("bow", Context.MODE_PRIVATE).edit().putBoolean("feedbackShown", false).commit();
        activity.feedbackShown = false;
        game.tap(menu.rateIcon);
        assertOpens(R.string.store_url);
        assertTrue(activity.getSharedPreferences("bow", Context.MODE_PRIVATE).getBoolean("feedbackShown", false));
    }

    @Test
    public void shareFacebookAndInstagramIcons() {
        game.tap(menu.shareIcon);
        Intent chooser = opened();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser wrapping a send intent whose text is the store link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.store_url), share.getStringExtra(Intent.EXTRA_TEXT));
        game.tap(menu.facebookIcon);
        assertOpens(R.string.facebook_url);
        game.tap(menu.instagramIcon);
        assertOpens(R.string.instagram_url);
    }

    @Test
    public void eachAppIconOpensItsStorePageAndLogsTheDirectButtonMode() {
        Game.await(() -> activity.firebaseAnalytics != null);
        RectangularShape[] icons = {menu.appIcon1, menu.appIcon2, menu.appIcon3, menu.appIcon4, menu.appIcon5,
                menu.appIcon6, menu.appIcon7, menu.appIcon8, menu.appIcon9};
        int[] urls = {R.string.app_url_1, R.string.app_url_2, R.string.app_url_3, R.string.app_url_4, R.string.app_url_5,
                R.string.app_url_6, R.string.app_url_7, R.string.app_url_8, R.string.app_url_9};
        // Each tap must add exactly one event, the one read back as lastEvent.
        for (int i = 0; i < 9; i++) {
            int logged = activity.firebaseAnalytics.events.size();
            game.tap(icons[i]);
            assertOpens(urls[i]);
            assertEquals(logged + 1, activity.firebaseAnalytics.events.size());
            assertEquals("direct_button_clicked", lastEvent().name());
            // The event's value carries the activity's current direct button mode.
            assertEquals("directButtonMode_=_" + activity.directButtonMode, lastEvent().params().getString("value"));
        }
    }

    @Test
    public void moreGamesOpensThePageAndLogsTheMoreButtonMode() {
        Game.await(() -> activity.firebaseAnalytics != null);
        game.tap(menu.moreGamesButton);
        assertOpens(R.string.more_games_url);
        assertEquals("more_button_clicked", lastEvent().name());
        // The value carries the activity's current more button mode.
        assertEquals("moreButtonMode_=_" + activity.moreButtonMode, lastEvent().params().getString("value"));
    }
}
