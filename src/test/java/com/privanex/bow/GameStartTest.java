package com.privanex.bow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The game's start, also the README's start command: launches the game as Android would, lets the engine run
 * through the startup timer and prints the scene reached and any dialog on screen; accepts the
 * consent dialog of the first run as a player would, then launches again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest {

    static String dialogOnScreen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return "none";
        // AlertDialogs report their quoted title, others their toString.
        return dialog instanceof AlertDialog ? "\"" + shadowOf((AlertDialog) dialog).getTitle() + "\"" : dialog.toString();
    }

    static String report(Game game, String when) {
        String line = when + ": scene: " + game.scene() + " ("
                + game.activity.getEngine().getScene().getClass().getSimpleName() + ") dialog: " + dialogOnScreen();
        System.out.println(line);
        return line;
    }

    @Test
    public void firstRunAsksConsentThenLaterRunsOpenTheMainMenu() {
        Game first = Game.launch();
        report(first, "launch 1");
        // The first launch stays on the loading scene while consent shows.
        assertTrue(first.activity.getEngine().getScene() instanceof LoadingScene);
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals(first.activity.getString(2131558461), shadowOf(consent).getTitle().toString());

        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Game.await(() -> first.activity.getEngine().getScene() == first.activity.startScene);
        report(first, "consent accepted");
        // Destroy the first activity before launching again. The preferences stay within the test,
        // so the second launch sees the saved consent.
        first.controller.pause().stop().destroy();

        Game second = Game.launch();
        String line = report(second, "launch 2");
        // The exact line pins the scene name, the scene's class and that no dialog is up.
        assertEquals("launch 2: scene: startScene (MainMenuScene) dialog: none", line);
        // The loading tasks run: analytics, the banner request, remote config.
        Game.await(() -> second.activity.firebaseAnalytics != null && second.activity.remoteConfig != null
                && second.activity.adsRequested);
        // Weapon tiles, the shot sound and the last of the four bow scenes (index 3) are loaded by
        // then.
        assertNotNull(second.activity.weaponTiles);
        assertNotNull(second.activity.shotSound);
        assertNotNull(second.activity.gameScenes[3]);
    }
}
