package com.privanex.bow;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Drives the bow from a horizontal drag. Dragging left from the touch-down point pulls the string
 * back, and letting go fires the arrow only if the pull went past 80.
 */
final class ThirdBowTouchListener implements IOnSceneTouchListener {
	final ThirdBowScene scene;

	ThirdBowTouchListener(final ThirdBowScene scene) {
		this.scene = scene;
	}

	@Override
	public final boolean onSceneTouchEvent(final Scene touchedScene, final TouchEvent touchEvent) {
		if (touchEvent.isActionDown())
		{
			// touchDownX holds the x where the touch went down; later moves measure the pull from
			// this point.
			scene.touchDownX = touchEvent.getX();

			touchEvent.getY();

			// arrowNocked is true while an arrow is nocked. A new arrow is set at arrowRestX, with a
			// sound, only after the last one was fired.
			if (!scene.arrowNocked)
			{
				scene.arrow.setX(scene.arrowRestX);

				if (scene.arrowSound != null) scene.arrowSound.play();

				scene.arrowNocked = true;
			}

			// lastPull holds the previous pull distance and starts at zero. The spring-sound
			// checks below compare against it.
			scene.lastPull = 0.0f;

			scene.mainActivity.logDebug("Down");
		}
		else if (touchEvent.isActionMove())
		{
			// While the touch of a menu tap is still down, moves are ignored.
			if (scene.mainActivity.menuTouchPending == false)
			{
				// Positive while the finger is left of touchDownX. For example, down at 500 and
				// now at 380 gives a pull of 120.
				float pull = scene.touchDownX - touchEvent.getX();

				// A drag to the right of the touch-down point leaves the bow, the arrow and
				// shotReady as the last move set them.
				if (pull > 0.f)
				{
					// The pull is capped at maxPullDistance, so every ratio below stays between 0
					// and 1.
					if (pull > scene.maxPullDistance)
					{
						pull = scene.maxPullDistance;
					}

					// Pulls of 80 or less snap back on release instead of firing.
					if (pull > 80.0f)
					{
						scene.shotReady = true;
					}
					else
					{
						scene.shotReady = false;
					}

					// The arrow follows the capped pull, so it never goes further left than
					// arrowRestX - maxPullDistance.
					scene.arrow.setX(scene.arrowRestX - pull);

					scene.mainActivity.logDebug("x / maxDif" + Float.toString(pull / scene.maxPullDistance));

					// At full pull the limbs shrink to 90.5% height and skew by 12 degrees in
					// opposite directions.
					scene.upperLimb.setScale(1.0f, 1.0f - pull / scene.maxPullDistance * 0.095f);
					// Both limbs get the same height scale. At half pull that is 1 - 0.5 * 0.095 =
					// 0.9525.
					scene.lowerLimb.setScale(1.0f, 1.0f - pull / scene.maxPullDistance * 0.095f);

					scene.upperLimb.setSkew(-12.0f * (pull / scene.maxPullDistance), 0.0f);
					scene.lowerLimb.setSkew(12.0f * (pull / scene.maxPullDistance), 0.0f);

					// The string is just the closed picture, moves toward center and down or up
					scene.upperString.setPosition(scene.upperStringRestX - scene.limbWidth * 0.46f * (pull / scene.maxPullDistance), scene.upperStringRestY + scene.limbHeight / 2 * 0.09f * (pull / scene.maxPullDistance));

					// This mirrors the upper string: the same x shift, with y moved the opposite
					// way. With limbWidth 100, full pull shifts both halves left by 46.
					scene.lowerString.setPosition(scene.lowerStringRestX - scene.limbWidth * 0.46f * (pull / scene.maxPullDistance), scene.lowerStringRestY - scene.limbHeight / 2 * 0.09f * (pull / scene.maxPullDistance));

					// The string halves shrink to 90% height at full pull.
					scene.upperString.setScaleY(1.0f - (pull / scene.maxPullDistance) * 0.1f);
					scene.lowerString.setScaleY(1.0f - (pull / scene.maxPullDistance) * 0.1f);

					// Skew reaches 36 degrees at full pull, with opposite signs for the two
					// halves.
					scene.upperString.setSkewX((36.0f * pull / scene.maxPullDistance));
					scene.lowerString.setSkewX(-(36.0f * pull / scene.maxPullDistance));
				}

				// Each sound plays once when the pull first crosses a multiple of pullStep since the
				// last move, so one fast move can play several sounds.
				if (pull > 0.0f * scene.pullStep && scene.lastPull <= 0.0f * scene.pullStep)
				{
					if (scene.springSound1 != null) scene.springSound1.play();
				}

				if (pull > 1.0f * scene.pullStep && scene.lastPull <= 1.0f * scene.pullStep)
				{
					if (scene.springSound2 != null) scene.springSound2.play();
				}

				if (pull > 2.0f * scene.pullStep && scene.lastPull <= 2.0f * scene.pullStep)
				{
					if (scene.springSound3 != null) scene.springSound3.play();
				}

				if (pull > 3.0f * scene.pullStep && scene.lastPull <= 3.0f * scene.pullStep)
				{
					if (scene.springSound4 != null) scene.springSound4.play();
				}

				if (pull > 4.0f * scene.pullStep && scene.lastPull <= 4.0f * scene.pullStep)
				{
					if (scene.springSound5 != null) scene.springSound5.play();
				}

				if (pull > 5.0f * scene.pullStep && scene.lastPull <= 5.0f * scene.pullStep)
				{
					if (scene.springSound6 != null) scene.springSound6.play();
				}

				if (pull > 6.0f * scene.pullStep && scene.lastPull <= 6.0f * scene.pullStep)
				{
					if (scene.springSound7 != null) scene.springSound7.play();
				}

				// The last step uses >= and <, unlike the others, so reaching exactly 7*pullStep also
				// plays it.
				if (pull >= 7.0f * scene.pullStep && scene.lastPull < 7.0f * scene.pullStep)
				{
					// Pull is capped at maxPullDistance, so this step is reached only if
					// maxPullDistance is at least 7 * pullStep.
					if (scene.springSound8 != null) scene.springSound8.play();
				}

				// lastPull keeps the capped pull, or a negative one after a drag to the right.
				// Dropping back below a step and crossing it again replays that step's sound.
				scene.lastPull = pull;
			}
		}
		else if (touchEvent.isActionUp())
		{
			// The release that ends a menu tap only clears the flag, so that touch
			// neither fires nor resets the bow.
			if (scene.mainActivity.menuTouchPending == false)
			{
				// Move parts of bow and string back over the same animDuration
				// left bow part
				scene.upperLimb.unregisterEntityModifier(scene.upperLimbScale);
				// Each modifier is unregistered, reset from the current value and registered
				// again. A release during a running animation therefore restarts it from where it
				// is, rather than adding it a second time.
				scene.upperLimbScale.reset(scene.animDuration, scene.upperLimb.getScaleX(), 1.0f, scene.upperLimb.getScaleY(), 1.0f);
				scene.upperLimb.registerEntityModifier(scene.upperLimbScale);

				// Just skew no changes in size
				scene.upperLimb.unregisterEntityModifier(scene.upperLimbSkew);
				scene.upperLimbSkew.reset(scene.animDuration, scene.upperLimb.getSkewX(), 0.0f, scene.upperLimb.getSkewY(), 0.0f);
				scene.upperLimb.registerEntityModifier(scene.upperLimbSkew);

				// right bow part
				scene.lowerLimb.unregisterEntityModifier(scene.lowerLimbScale);
				scene.lowerLimbScale.reset(scene.animDuration, scene.lowerLimb.getScaleX(), 1.0f, scene.lowerLimb.getScaleY(), 1.0f);
				scene.lowerLimb.registerEntityModifier(scene.lowerLimbScale);

				scene.lowerLimb.unregisterEntityModifier(scene.lowerLimbSkew);
				scene.lowerLimbSkew.reset(scene.animDuration, scene.lowerLimb.getSkewX(), 0.0f, scene.lowerLimb.getSkewY(), 0.0f);
				scene.lowerLimb.registerEntityModifier(scene.lowerLimbSkew);

				// String parts
				// left upper string part
				scene.upperString.unregisterEntityModifier(scene.upperStringScale);
				scene.upperStringScale.reset(scene.animDuration, scene.upperString.getScaleX(), 1.0f, scene.upperString.getScaleY(), 1.0f);
				scene.upperString.registerEntityModifier(scene.upperStringScale);

				// right lower string part
				scene.lowerString.unregisterEntityModifier(scene.lowerStringScale);
				scene.lowerStringScale.reset(scene.animDuration, scene.lowerString.getScaleX(), 1.0f, scene.lowerString.getScaleY(), 1.0f);
				scene.lowerString.registerEntityModifier(scene.lowerStringScale);

				// Skew back
				scene.upperString.unregisterEntityModifier(scene.upperStringSkew);
				scene.upperStringSkew.reset(scene.animDuration, scene.upperString.getSkewX(), 0.0f, scene.upperString.getSkewY(), 0.0f);
				scene.upperString.registerEntityModifier(scene.upperStringSkew);

				// Right lower string part skew back
				scene.lowerString.unregisterEntityModifier(scene.lowerStringSkew);
				scene.lowerStringSkew.reset(scene.animDuration, scene.lowerString.getSkewX(), 0.0f, scene.lowerString.getSkewY(), 0.0f);
				scene.lowerString.registerEntityModifier(scene.lowerStringSkew);

				// Move string from center to former position
				scene.upperString.unregisterEntityModifier(scene.upperStringMove);
				scene.upperStringMove.reset(scene.animDuration, scene.upperString.getX(), scene.upperStringRestX, scene.upperString.getY(), scene.upperStringRestY);
				scene.upperString.registerEntityModifier(scene.upperStringMove);

				// Move string from center to former position
				scene.lowerString.unregisterEntityModifier(scene.lowerStringMove);
				scene.lowerStringMove.reset(scene.animDuration, scene.lowerString.getX(), scene.lowerStringRestX, scene.lowerString.getY(), scene.lowerStringRestY);
				scene.lowerString.registerEntityModifier(scene.lowerStringMove);

				// The arrow modifier is reset the same way, but its target depends on whether the
				// pull was enough to fire.
				scene.arrow.unregisterEntityModifier(scene.arrowMove);

				// A fired arrow travels to arrowRestX + maxPullDistance and keeps its y.
				if (scene.shotReady)
				{
					// two times faster
					scene.arrowMove.reset(scene.animDuration * 2.0f, scene.arrow.getX(), scene.arrowRestX + scene.maxPullDistance, scene.arrow.getY(), scene.arrow.getY());
				}
				else
				{
					// A pull too short to fire returns the arrow to arrowRestX.
					scene.arrowMove.reset(scene.animDuration, scene.arrow.getX(), scene.arrowRestX, scene.arrow.getY(), scene.arrow.getY());
				}

				scene.arrow.registerEntityModifier(scene.arrowMove);

				// This is checked again after the arrow modifier is set, so sound, vibration and
				// nocking follow the same shot decision.
				if (scene.shotReady)
				{
					// Unlike the other sounds, shotSound is not null-checked before play.
					scene.shotSound.play();

					// Clearing arrowNocked lets the next touch-down nock a new arrow.
					scene.arrowNocked = false;

					if (scene.mainActivity.vibrationEnabled)
					{
						// Any exception from the vibrator is swallowed, so vibration stays
						// optional.
						try
						{
							// Vibrates for 100 milliseconds.
							scene.mainActivity.vibrator.vibrate(100);
						}
						catch (Exception e)
						{

						}
					}
				}

				// Cleared so that a later release without a long enough pull does not fire.
				scene.shotReady = false;
			}
			else
			{
				scene.mainActivity.menuTouchPending = false;
			}
		}

		// Every touch event is consumed, whether or not it changed the bow.
		return true;
	}
}
