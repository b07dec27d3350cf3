package com.privanex.bow;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Drag-to-pull bow control: dragging left draws the string back, releasing fires or relaxes.
 */
final class FourthBowTouchListener implements IOnSceneTouchListener { final BowScene scene;

    FourthBowTouchListener(final BowScene bowScene) {
        scene = bowScene;
    }

    public final boolean onSceneTouchEvent(Scene touchedScene, TouchEvent touchEvent) {
	BowScene bowScene = scene;
	// On touch down, remembers the start X and nocks a fresh arrow if the last one was shot.
	if (touchEvent.isActionDown()) {
	    bowScene.touchDownX = touchEvent.getX();
	    touchEvent.getY();
	    if (!bowScene.arrowNocked) {
		bowScene.arrow.setX(bowScene.arrowRestX);
		if (bowScene.arrowSound != null) {
		    bowScene.arrowSound.play();
		}
		bowScene.arrowNocked = true;
	    }
	    // Resets the previous pull so the spring clicks measure from this press.
	    bowScene.lastPull = 0.0f;
	    MainActivity.logDebug("Down");
	    return true;
	} else if (touchEvent.isActionMove()) {
	    // A drag that began with a menu tap is ignored entirely.
	    if (bowScene.mainActivity.menuTouchPending) {
		return true;
	    }
	    float touchX = touchEvent.getX();
	    // Pull grows as the finger moves left of the press point; moving right leaves the bow
	    // untouched.
	    float pullDist = bowScene.touchDownX - touchX;
	    if (pullDist > 0.0f) {
		// Clamped to maxPullDistance (75), so all fractions below stay within 0..1.
		if (pullDist > bowScene.maxPullDistance) {
		    pullDist = bowScene.maxPullDistance;
		}
		// Only a pull over 30 units fires on release; shorter pulls just return the arrow.
		if (pullDist > 30.0f) {
		    bowScene.shotReady = true;
		} else {
		    bowScene.shotReady = false;
		}
		bowScene.arrow.setX(bowScene.arrowRestX - pullDist);
		// Example: pullDist 37.5 of 75 gives 0.5, limb skew -6.5 and limb scale 0.9525.
		float pullFrac = pullDist / bowScene.maxPullDistance;
		float limbSkew = -13.0f * pullFrac;
		float limbScale = 1.0f - 0.095f * pullFrac;
		bowScene.upperLimb.setScale(1.0f, limbScale);
		bowScene.upperLimb.setSkew(limbSkew, 0.0f);
		bowScene.lowerLimb.setScale(1.0f, limbScale);
		bowScene.lowerLimb.setSkew(-limbSkew, 0.0f);
		// With limbWidth 85 the string's top and bottom shift left by up to 39.1 units at full
		// pull.
		float maxStringShiftX   = bowScene.limbWidth * 0.46f;
		float stringShiftX = maxStringShiftX * pullFrac;
		float stringShiftY = (bowScene.limbHeight / 2.0f) * 0.09f * pullFrac;
		bowScene.upperString.setPosition(bowScene.upperStringRestX - stringShiftX, bowScene.upperStringRestY + stringShiftY);
		bowScene.lowerString.setPosition(bowScene.lowerStringRestX - stringShiftX, bowScene.lowerStringRestY - stringShiftY);
		bowScene.upperString.setScaleY(1.0f - (pullDist / bowScene.maxPullDistance) * 0.095f);
		bowScene.lowerString.setScaleY(1.0f - (pullDist / bowScene.maxPullDistance) * 0.095f);
		bowScene.upperString.setSkewX(12.0f * pullDist / bowScene.maxPullDistance);
		bowScene.lowerString.setSkewX(-12.0f * pullDist / bowScene.maxPullDistance);
	    }
	    // a spring click each time the pull crosses another step
	    if (pullDist > bowScene.pullStep * 0.0f && bowScene.lastPull <= bowScene.pullStep * 0.0f && bowScene.springSound1 != null) {
		bowScene.springSound1.play();
	    }
	    if (pullDist > bowScene.pullStep * 1.0f && bowScene.lastPull <= bowScene.pullStep * 1.0f && bowScene.springSound2 != null) {
		bowScene.springSound2.play();
	    }
	    if (pullDist > bowScene.pullStep * 2.0f && bowScene.lastPull <= bowScene.pullStep * 2.0f && bowScene.springSound3 != null) {
		bowScene.springSound3.play();
	    }
	    if (pullDist > bowScene.pullStep * 3.0f && bowScene.lastPull <= bowScene.pullStep * 3.0f && bowScene.springSound4 != null) {
		bowScene.springSound4.play();
		MainActivity.logDebug("s4 play");
	    }
	    // Kept until the next touch down resets it.
	    bowScene.lastPull = pullDist;
	    return true;
	} else if (touchEvent.isActionUp()) {
	    // The release that ends a menu tap's touch clears the flag and does nothing else.
	    if (bowScene.mainActivity.menuTouchPending) {
		bowScene.mainActivity.menuTouchPending = false;
		return true;
	    }
	    // Each modifier is unregistered before reset so one already running is not registered
	    // twice; each eases from the current pose back to rest over animDuration.
	    bowScene.upperLimb.unregisterEntityModifier(bowScene.upperLimbScale);
	    bowScene.upperLimbScale.reset(bowScene.animDuration, bowScene.upperLimb.getScaleX(), 1.0f, bowScene.upperLimb.getScaleY(), 1.0f);
	    bowScene.upperLimb.registerEntityModifier(bowScene.upperLimbScale);
	    bowScene.upperLimb.unregisterEntityModifier(bowScene.upperLimbSkew);
	    bowScene.upperLimbSkew.reset(bowScene.animDuration, bowScene.upperLimb.getSkewX(), 0.0f, bowScene.upperLimb.getSkewY(), 0.0f);
	    bowScene.upperLimb.registerEntityModifier(bowScene.upperLimbSkew);
	    bowScene.lowerLimb.unregisterEntityModifier(bowScene.lowerLimbScale);
	    bowScene.lowerLimbScale.reset(bowScene.animDuration, bowScene.lowerLimb.getScaleX(), 1.0f, bowScene.lowerLimb.getScaleY(), 1.0f);
	    bowScene.lowerLimb.registerEntityModifier(bowScene.lowerLimbScale);
	    bowScene.lowerLimb.unregisterEntityModifier(bowScene.lowerLimbSkew);
	    bowScene.lowerLimbSkew.reset(bowScene.animDuration, bowScene.lowerLimb.getSkewX(), 0.0f, bowScene.lowerLimb.getSkewY(), 0.0f);
	    bowScene.lowerLimb.registerEntityModifier(bowScene.lowerLimbSkew);
	    bowScene.upperString.unregisterEntityModifier(bowScene.upperStringScale);
	    bowScene.upperStringScale.reset(bowScene.animDuration, bowScene.upperString.getScaleX(), 1.0f, bowScene.upperString.getScaleY(), 1.0f);
	    bowScene.upperString.registerEntityModifier(bowScene.upperStringScale);
	    bowScene.lowerString.unregisterEntityModifier(bowScene.lowerStringScale);
	    bowScene.lowerStringScale.reset(bowScene.animDuration, bowScene.lowerString.getScaleX(), 1.0f, bowScene.lowerString.getScaleY(), 1.0f);
	    bowScene.lowerString.registerEntityModifier(bowScene.lowerStringScale);
	    bowScene.upperString.unregisterEntityModifier(bowScene.upperStringSkew);
	    bowScene.upperStringSkew.reset(bowScene.animDuration, bowScene.upperString.getSkewX(), 0.0f, bowScene.upperString.getSkewY(), 0.0f);
	    bowScene.upperString.registerEntityModifier(bowScene.upperStringSkew);
	    bowScene.lowerString.unregisterEntityModifier(bowScene.lowerStringSkew);
	    bowScene.lowerStringSkew.reset(bowScene.animDuration, bowScene.lowerString.getSkewX(), 0.0f, bowScene.lowerString.getSkewY(), 0.0f);
	    bowScene.lowerString.registerEntityModifier(bowScene.lowerStringSkew);
	    bowScene.upperString.unregisterEntityModifier(bowScene.upperStringMove);
	    bowScene.upperStringMove.reset(bowScene.animDuration, bowScene.upperString.getX(), bowScene.upperStringRestX, bowScene.upperString.getY(), bowScene.upperStringRestY);
	    bowScene.upperString.registerEntityModifier(bowScene.upperStringMove);
	    bowScene.lowerString.unregisterEntityModifier(bowScene.lowerStringMove);
	    bowScene.lowerStringMove.reset(bowScene.animDuration, bowScene.lowerString.getX(), bowScene.lowerStringRestX, bowScene.lowerString.getY(), bowScene.lowerStringRestY);
	    bowScene.lowerString.registerEntityModifier(bowScene.lowerStringMove);
	    bowScene.arrow.unregisterEntityModifier(bowScene.arrowMove);
	    // A fired arrow flies five maxPullDistances past rest at half speed; otherwise it returns to
	    // rest.
	    if (bowScene.shotReady) {
		bowScene.arrowMove.reset(bowScene.animDuration * 2.0f, bowScene.arrow.getX(), bowScene.arrowRestX + 5.0f * bowScene.maxPullDistance, bowScene.arrow.getY(), bowScene.arrow.getY());
	    } else {
		bowScene.arrowMove.reset(bowScene.animDuration, bowScene.arrow.getX(), bowScene.arrowRestX, bowScene.arrow.getY(), bowScene.arrow.getY());
	    }
	    bowScene.arrow.registerEntityModifier(bowScene.arrowMove);
	    if (bowScene.shotReady) {
		bowScene.shotSound.play();
		// Clearing this makes the next touch down put a new arrow on the string.
		bowScene.arrowNocked = false;
		if (bowScene.mainActivity.vibrationEnabled) {
		    try {
			// Vibration failures are ignored so a shot never fails because of them.
			bowScene.activity.vibrator.vibrate(100L);
		    } catch (Exception e) {
		    }
		}
	    }
	    bowScene.shotReady = false;
	    return true;
	}
	return true;
    }
}
