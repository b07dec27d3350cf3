/*
 * Turns scene touches into drawing and releasing the bow, keeping progress in FourthBowScene
 * fields. Touch down records where the finger landed and nocks a fresh arrow if the last one was
 * shot. Each leftward move sets the arrow, limbs and strings from the clamped pull and plays
 * spring clicks at thresholds. Release animates everything back over animDuration and, if the pull
 * passed 30, fires the arrow with sound and optional vibration. Touches begun on the CONTINUE
 * label are skipped through menuTouchPending.
 */
package com.privanex.bow;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class FourthBowTouchListener implements IOnSceneTouchListener { final FourthBowScene scene;

    FourthBowTouchListener(final FourthBowScene scene) {
        this.scene = scene;
    }

    public final boolean onSceneTouchEvent(Scene touchedScene, TouchEvent touchEvent) {
	if (touchEvent.isActionDown()) {
	    // Pull is measured from here, not from the arrow, so a draw can start anywhere on screen.
	    scene.touchDownX = touchEvent.getX();
	    touchEvent.getY();
	    // After a shot the arrow sits 375 units past rest; the next down snaps it back.
	    if (!scene.arrowNocked) {
		scene.arrow.setX(scene.arrowRestX);
		if (scene.arrowSound != null) {
		    scene.arrowSound.play();
		}
		scene.arrowNocked = true;
	    }
	    scene.lastPull = 0.0f;
	    MainActivity.logDebug("Down");
	    return true;
	} else if (touchEvent.isActionMove()) {
	    // A drag that began with a menu tap is ignored entirely.
	    if (scene.mainActivity.menuTouchPending) {
		return true;
	    }
	    float touchX = touchEvent.getX();
	    // Leftward drags give positive pull: down at 300 and now at 250 gives 50. Rightward drags
	    // change no sprite and play no click.
	    float pull = scene.touchDownX - touchX;
	    if (pull > 0.0f) {
		// Clamped to maxPullDistance (75), so all fractions below stay within 0..1.
		if (pull > scene.maxPullDistance) {
		    pull = scene.maxPullDistance;
		}
		// Recomputed on every move, so easing back to 30 or less before release cancels the shot.
		if (pull > 30.0f) {
		    scene.shotReady = true;
		} else {
		    scene.shotReady = false;
		}
		scene.arrow.setX(scene.arrowRestX - pull);
		// Example: pull 37.5 of 75 gives 0.5, limb skew -6.5 and limb scale 0.9525.
		float pullFraction = pull / scene.maxPullDistance;
		float limbSkew = -13.0f * pullFraction;
		float limbScale = 1.0f - 0.095f * pullFraction;
		// The lower limb gets the opposite skew so the halves bend as mirror images.
		scene.upperLimb.setScale(1.0f, limbScale);
		scene.upperLimb.setSkew(limbSkew, 0.0f);
		scene.lowerLimb.setScale(1.0f, limbScale);
		scene.lowerLimb.setSkew(-limbSkew, 0.0f);
		// With limbWidth 85 the string's top and bottom shift left by up to 39.1 units at full
		// pull.
		float maxStringShiftX   = scene.limbWidth * 0.46f;
		float stringShiftX = maxStringShiftX * pullFraction;
		// The upper string moves down and the lower up, by up to 202.21 * 0.09 = 18.2 units at
		// full pull.
		float stringShiftY = (scene.limbHeight / 2.0f) * 0.09f * pullFraction;
		scene.upperString.setPosition(scene.upperStringRestX - stringShiftX, scene.upperStringRestY + stringShiftY);
		scene.lowerString.setPosition(scene.lowerStringRestX - stringShiftX, scene.lowerStringRestY - stringShiftY);
		// Strings shrink by the same factor as the limbs, to 0.905 at full pull, and skew up to 12
		// in opposite directions.
		scene.upperString.setScaleY(1.0f - (pull / scene.maxPullDistance) * 0.095f);
		scene.lowerString.setScaleY(1.0f - (pull / scene.maxPullDistance) * 0.095f);
		scene.upperString.setSkewX(12.0f * pull / scene.maxPullDistance);
		scene.lowerString.setSkewX(-12.0f * pull / scene.maxPullDistance);
	    }
	    // a spring click each time the pull crosses another step
	    if (pull > scene.pullStep * 0.0f && scene.lastPull <= scene.pullStep * 0.0f && scene.springSound1 != null) {
		scene.springSound1.play();
	    }
	    if (pull > scene.pullStep * 1.0f && scene.lastPull <= scene.pullStep * 1.0f && scene.springSound2 != null) {
		scene.springSound2.play();
	    }
	    if (pull > scene.pullStep * 2.0f && scene.lastPull <= scene.pullStep * 2.0f && scene.springSound3 != null) {
		scene.springSound3.play();
	    }
	    if (pull > scene.pullStep * 3.0f && scene.lastPull <= scene.pullStep * 3.0f && scene.springSound4 != null) {
		scene.springSound4.play();
		MainActivity.logDebug("s4 play");
	    }
	    // lastPull keeps this pull for the next move's step checks; touch down resets it.
	    scene.lastPull = pull;
	    return true;
	} else if (touchEvent.isActionUp()) {
	    // The release that ends a menu tap's touch clears the flag and does nothing else.
	    if (scene.mainActivity.menuTouchPending) {
		scene.mainActivity.menuTouchPending = false;
		return true;
	    }
	    // Each modifier is unregistered, reset from the sprite's current value and registered
	    // again, so the return always starts from the present pose.
	    scene.upperLimb.unregisterEntityModifier(scene.upperLimbScale);
	    // Scales return to 1 and skews to 0, all over animDuration, 0.03 seconds.
	    scene.upperLimbScale.reset(scene.animDuration, scene.upperLimb.getScaleX(), 1.0f, scene.upperLimb.getScaleY(), 1.0f);
	    scene.upperLimb.registerEntityModifier(scene.upperLimbScale);
	    scene.upperLimb.unregisterEntityModifier(scene.upperLimbSkew);
	    scene.upperLimbSkew.reset(scene.animDuration, scene.upperLimb.getSkewX(), 0.0f, scene.upperLimb.getSkewY(), 0.0f);
	    scene.upperLimb.registerEntityModifier(scene.upperLimbSkew);
	    scene.lowerLimb.unregisterEntityModifier(scene.lowerLimbScale);
	    scene.lowerLimbScale.reset(scene.animDuration, scene.lowerLimb.getScaleX(), 1.0f, scene.lowerLimb.getScaleY(), 1.0f);
	    scene.lowerLimb.registerEntityModifier(scene.lowerLimbScale);
	    scene.lowerLimb.unregisterEntityModifier(scene.lowerLimbSkew);
	    scene.lowerLimbSkew.reset(scene.animDuration, scene.lowerLimb.getSkewX(), 0.0f, scene.lowerLimb.getSkewY(), 0.0f);
	    scene.lowerLimb.registerEntityModifier(scene.lowerLimbSkew);
	    scene.upperString.unregisterEntityModifier(scene.upperStringScale);
	    scene.upperStringScale.reset(scene.animDuration, scene.upperString.getScaleX(), 1.0f, scene.upperString.getScaleY(), 1.0f);
	    scene.upperString.registerEntityModifier(scene.upperStringScale);
	    scene.lowerString.unregisterEntityModifier(scene.lowerStringScale);
	    scene.lowerStringScale.reset(scene.animDuration, scene.lowerString.getScaleX(), 1.0f, scene.lowerString.getScaleY(), 1.0f);
	    scene.lowerString.registerEntityModifier(scene.lowerStringScale);
	    scene.upperString.unregisterEntityModifier(scene.upperStringSkew);
	    scene.upperStringSkew.reset(scene.animDuration, scene.upperString.getSkewX(), 0.0f, scene.upperString.getSkewY(), 0.0f);
	    scene.upperString.registerEntityModifier(scene.upperStringSkew);
	    scene.lowerString.unregisterEntityModifier(scene.lowerStringSkew);
	    scene.lowerStringSkew.reset(scene.animDuration, scene.lowerString.getSkewX(), 0.0f, scene.lowerString.getSkewY(), 0.0f);
	    scene.lowerString.registerEntityModifier(scene.lowerStringSkew);
	    scene.upperString.unregisterEntityModifier(scene.upperStringMove);
	    // Strings glide back to the rest positions recorded by the scene's constructor.
	    scene.upperStringMove.reset(scene.animDuration, scene.upperString.getX(), scene.upperStringRestX, scene.upperString.getY(), scene.upperStringRestY);
	    scene.upperString.registerEntityModifier(scene.upperStringMove);
	    scene.lowerString.unregisterEntityModifier(scene.lowerStringMove);
	    scene.lowerStringMove.reset(scene.animDuration, scene.lowerString.getX(), scene.lowerStringRestX, scene.lowerString.getY(), scene.lowerStringRestY);
	    scene.lowerString.registerEntityModifier(scene.lowerStringMove);
	    scene.arrow.unregisterEntityModifier(scene.arrowMove);
	    // A fired arrow flies five maxPullDistances past rest at half speed; otherwise it returns to
	    // rest.
	    if (scene.shotReady) {
		// Example: fired from a full draw at 266.5, the arrow reaches 341.5 + 375 = 716.5 in 0.06
		// seconds.
		scene.arrowMove.reset(scene.animDuration * 2.0f, scene.arrow.getX(), scene.arrowRestX + 5.0f * scene.maxPullDistance, scene.arrow.getY(), scene.arrow.getY());
	    } else {
		scene.arrowMove.reset(scene.animDuration, scene.arrow.getX(), scene.arrowRestX, scene.arrow.getY(), scene.arrow.getY());
	    }
	    scene.arrow.registerEntityModifier(scene.arrowMove);
	    // Clearing arrowNocked makes the next touch down bring a new arrow back to rest.
	    if (scene.shotReady) {
		scene.shotSound.play();
		scene.arrowNocked = false;
		if (scene.mainActivity.vibrationEnabled) {
		    // Vibrates for 100 ms; any exception from the vibrator is dropped.
		    try {
			scene.mainActivity.vibrator.vibrate(100L);
		    } catch (Exception e) {
		    }
		}
	    }
	    // Cleared so a later release with no new pull does not fire again.
	    scene.shotReady = false;
	    return true;
	}
	// Other actions, such as cancel, are consumed without changing anything.
	return true;
    }
}
