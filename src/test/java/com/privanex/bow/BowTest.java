/*
 * Tests the four bow scenes through the Game helper: pressing nocks an arrow, dragging left pulls
 * bow and arrow up to a limit, and releasing past a threshold shoots with a sound and a vibration.
 * enter opens bow i from the options scene and packs that scene's fields into a Bow record, so
 * every test can check each bow through one shape. The other tests cover clamping, short pulls,
 * spring sounds per step, corner buttons, the vibration toggle kept across a restart, and the
 * pause menu.
 */
package com.privanex.bow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The four bows played by dragging on the engine view, their corner buttons and the pause menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BowTest {
    /**
     * The press point; a pull is measured as how far left of X the finger has moved.
     */
    static final float X = 400, Y = 300;
    Game game;
    MainActivity activity;

    /** What a bow's test reads: its arrow and rest, where a shot lands, pull threshold and limit, its sounds. */
    record Bow(Sprite arrow, float restX, float flightX, float threshold, float max, float step, Sound[] springs,
               Sound nock, Sound shot, Sprite limb, Sprite string) {
    }

    @Before
    public void launch() {
        game = Game.launchPlayed();
        activity = game.activity;
    }

    /** Opens bow i through PLAY and its tile. */
    Bow enter(int i) {
        // PLAY is tapped only when the options scene is not already showing, so enter can be
        // called again and again in a loop.
        if (!game.scene().equals("optionsScene")) game.tap(activity.startScene.playButton);
        // The options scene's child i is the tile that opens gameScenes[i].
        game.tap((TileSprite) activity.optionsScene.getChildByIndex(i));
        assertSame(activity.gameScenes[i], activity.getEngine().getScene());
        MainActivity a = activity;
        switch (i) {
            case 0: {
                FirstBowScene s = (FirstBowScene) a.gameScenes[0];
                // Bows one to three share threshold 80, limit 300 and a landing point 300 past
                // rest. Bow one takes its sounds from the activity, the others from their scene.
                return new Bow(s.arrow, s.arrowRestX, s.arrowRestX + 300, 80, 300, s.pullStep, new Sound[] {a.springSound1,
                        a.springSound2, a.springSound3, a.springSound4, a.springSound5, a.springSound6, a.springSound7,
                        a.springSound8}, a.arrowSound, a.shotSound, s.bodySprite, s.upperString);
            }
            case 1: {
                SecondBowScene s = (SecondBowScene) a.gameScenes[1];
                return new Bow(s.arrow, s.arrowRestX, s.arrowRestX + 300, 80, 300, s.pullStep, new Sound[] {
                        s.springSound1, s.springSound2, s.springSound3, s.springSound4, s.springSound5, s.springSound6},
                        s.arrowSound, s.shotSound, s.upperLimb, s.upperString);
            }
            case 2: {
                ThirdBowScene s = (ThirdBowScene) a.gameScenes[2];
                return new Bow(s.arrow, s.arrowRestX, s.arrowRestX + 300, 80, 300, s.pullStep, new Sound[] {s.springSound1,
                        s.springSound2, s.springSound3, s.springSound4, s.springSound5, s.springSound6, s.springSound7,
                        s.springSound8}, s.arrowSound, s.shotSound, s.upperLimb, s.upperString);
            }
            default: {
                FourthBowScene s = (FourthBowScene) a.gameScenes[3];
                // The fourth bow is shorter: threshold 30, limit 75, and its arrow lands 375 past
                // rest.
                return new Bow(s.arrow, s.arrowRestX, s.arrowRestX + 375, 30, 75, s.pullStep, new Sound[] {
                        s.springSound1, s.springSound2, s.springSound3, s.springSound4}, s.arrowSound, s.shotSound,
                        s.upperLimb, s.upperString);
            }
        }
    }

    long vibrated() {
        // The shadow vibrator reports the length in milliseconds of the last vibration.
        return shadowOf(activity.vibrator).getMilliseconds();
    }

    static int plays(Sound[] sounds) {
        int n = 0;
        for (Sound s : sounds) n += s.playCount;
        return n;
    }

    /** A press nocks the arrow, a drag pulls bow and arrow, a full release shoots, vibrates and the arrow flies. */
    void pullAndShoot(int i) {
        Bow b = enter(i);
        float stringX = b.string.getX();
        game.touch(MotionEvent.ACTION_DOWN, X, Y);
        assertEquals(1, b.nock.playCount);
        assertEquals(b.restX, b.arrow.getX(), 0.01f);
        // The first move stays at the press point. The second pulls half the limit, so for bow one
        // the arrow sits 150 left of rest.
        game.touch(MotionEvent.ACTION_MOVE, X, Y);
        game.touch(MotionEvent.ACTION_MOVE, X - b.max / 2, Y);
        assertEquals(b.restX - b.max / 2, b.arrow.getX(), 0.01f);
        assertTrue(b.limb.getScaleY() < 1);
        assertTrue(b.string.getX() < stringX);
        game.touch(MotionEvent.ACTION_MOVE, X - b.max, Y);
        // A full pull crosses every step, so each spring sound has played and the total equals
        // their number.
        assertEquals(b.springs.length, plays(b.springs));
        game.touch(MotionEvent.ACTION_UP, X - b.max, Y);
        assertEquals(1, b.shot.playCount);
        assertEquals(100, vibrated());
        // After 300 ms the arrow has landed, and limb and string are back to rest.
        Game.run(300);
        assertEquals(b.flightX, b.arrow.getX(), 0.01f);
        assertEquals(1, b.limb.getScaleY(), 0.001f);
        assertEquals(stringX, b.string.getX(), 0.01f);
    }

    @Test
    public void bow1Shoots() {
        pullAndShoot(0);
    }

    @Test
    public void bow2Shoots() {
        pullAndShoot(1);
    }

    @Test
    public void bow3Shoots() {
        pullAndShoot(2);
    }

    @Test
    public void bow4Shoots() {
        pullAndShoot(3);
    }

    @Test
    public void pullIsClampedAShortOneReturnsTheArrowAndOnlyAShotMakesTheNextPressNock() {
        for (int i = 0; i < 4; i++) {
            Bow b = enter(i);
            game.touch(MotionEvent.ACTION_DOWN, X, Y);
            // Pulling 100 past the limit stops at the limit: for bow four, a pull of 175 leaves
            // the arrow at restX − 75.
            game.touch(MotionEvent.ACTION_MOVE, X - b.max - 100, Y);
            assertEquals(b.restX - b.max, b.arrow.getX(), 0.01f);
            // Half a unit short of the threshold (79.5, or 29.5 for bow four), the release does
            // not shoot and the arrow returns to rest.
            game.touch(MotionEvent.ACTION_MOVE, X - b.threshold + 0.5f, Y);
            game.touch(MotionEvent.ACTION_UP, X - b.threshold + 0.5f, Y);
            Game.run(200);
            assertEquals(0, b.shot.playCount);
            assertEquals(b.restX, b.arrow.getX(), 0.01f);
            // The next drag shoots but nocks no new arrow, because no shot came after the last
            // nock.
            game.drag(X, Y, b.threshold + 0.5f);
            assertEquals("pressed again without a shot: no new arrow", 1, b.nock.playCount);
            assertEquals(1, b.shot.playCount);
            Game.run(200);
            // After a shot a press nocks again, giving a second nock at rest.
            game.touch(MotionEvent.ACTION_DOWN, X, Y);
            assertEquals(2, b.nock.playCount);
            assertEquals(b.restX, b.arrow.getX(), 0.01f);
            game.touch(MotionEvent.ACTION_UP, X, Y);
            game.back();
        }
    }

    @Test
    public void eachSpringSoundPlaysOncePerStepCrossed() {
        for (int i = 0; i < 4; i++) {
            Bow b = enter(i);
            float[] pulls = new float[41];
            // Forty even pulls from one fortieth of the limit to the limit. For bow four each pull
            // is 1.875 further than the one before.
            for (int k = 1; k < pulls.length; k++) pulls[k] = b.max * k / (pulls.length - 1);
            game.drag(X, Y, pulls);
            for (Sound s : b.springs) assertEquals(1, s.playCount);
            // One first move across two and a half steps, from a new press.
            game.drag(X, Y, b.step * 2.5f);
            // The new 2.5-step pull reaches spring sounds 0 to 2 again, giving them two plays,
            // while later ones stay at one.
            for (int k = 0; k < b.springs.length; k++) assertEquals(k < 3 ? 2 : 1, b.springs[k].playCount);
            game.back();
        }
    }

    @Test
    public void aDragOnACornerButtonDoesNotPullTheBow() {
        for (int i = 0; i < 4; i++) {
            Bow b = enter(i);
            // The vibration toggle spans x 10-70, y 680-740; a pull of 45 would shoot bow 4.
            game.touch(MotionEvent.ACTION_DOWN, 65, 710);
            game.touch(MotionEvent.ACTION_MOVE, 20, 710);
            game.touch(MotionEvent.ACTION_UP, 20, 710);
            // No nock, spring or shot sound may play at all.
            assertEquals(0, b.nock.playCount + plays(b.springs) + b.shot.playCount);
            game.back();
        }
    }

    @Test
    public void vibrationToggleGreysEveryBowsToggleAndIsKeptAfterARestart() {
        Bow b = enter(0);
        // 40, 710 is inside the vibration toggle's area.
        game.tap(40, 710);
        assertEquals(false, activity.vibrationEnabled);
        // A red of 0.5 marks the toggle as greyed out, and all four scenes follow the one change.
        for (ButtonScene s : activity.gameScenes) assertEquals(0.5f, s.vibrationToggle.getRed(), 0);
        game.drag(X, Y, b.max);
        assertEquals(1, b.shot.playCount);
        assertEquals(0, vibrated());
        // The activity is ended, and the launch below builds a new one that must read the stored
        // choice.
        game.controller.pause().stop().destroy();

        game = Game.launch();
        activity = game.activity;
        assertEquals(false, activity.vibrationEnabled);
        for (ButtonScene s : activity.gameScenes) assertEquals(0.5f, s.vibrationToggle.getRed(), 0);
        enter(2);
        game.tap(40, 710);
        // Turning vibration back on stores true under "vibrationEnabled", and every toggle returns
        // to a red of 1.
        assertEquals(true, activity.getSharedPreferences("bow", Context.MODE_PRIVATE).getBoolean("vibrationEnabled", false));
        for (ButtonScene s : activity.gameScenes) assertEquals(1f, s.vibrationToggle.getRed(), 0);
    }

    @Test
    public void homeOpensThePauseMenuWhoseContinueAndMenuLeadOn() {
        for (int i = 0; i < 4; i++) {
            Bow b = enter(i);
            // 40, 770 is the home button, which opens the pause menu.
            game.tap(40, 770);
            assertEquals("continueScene", game.scene());
            assertSame(activity.continueScene, activity.getEngine().getScene());
            game.tap(activity.continueScene.continueButton);
            assertSame(activity.gameScenes[i], activity.getEngine().getScene());
            game.drag(X, Y, b.max);
            // After continue the same bow still shoots, giving one shot in all.
            assertEquals("the bow plays on", 1, b.shot.playCount);
            game.tap(40, 770);
            game.tap(activity.continueScene.menuButton);
            assertEquals("optionsScene", game.scene());
            assertSame(activity.optionsScene, activity.getEngine().getScene());
        }
    }
}
