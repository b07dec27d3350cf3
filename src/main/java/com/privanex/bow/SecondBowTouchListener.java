/*
 * Turns touches on the second bow scene into a draw-and-shoot gesture, keeping all of its state in
 * the scene's fields. A press anchors the touch X and nocks an arrow if none is on the string.
 * Each move measures how far left of that anchor the finger is, bends the limbs, strings and arrow
 * to match, and plays spring sounds at pull steps. A release animates everything back and fires if
 * the pull passed 80 px. While the activity's menuTouchPending flag is set, moves are skipped and
 * the release only clears the flag.
 */
package com.privanex.bow;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

final class SecondBowTouchListener implements IOnSceneTouchListener {
    /**
     * Every value the listener reads or writes lives on this scene, so the down, move and up
     * phases pass data to each other through its fields.
     */
    final SecondBowScene scene;

    SecondBowTouchListener(SecondBowScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onSceneTouchEvent(Scene touchedScene, TouchEvent touchEvent) {
        if (touchEvent.isActionDown()) {
            // Initialize touch anchor
            scene.touchDownX = touchEvent.getX();
            touchEvent.getY();
            // Nock a new arrow if the last one was shot
            if (!scene.arrowNocked) {
                // Reset arrow position
                scene.arrow.setX(scene.arrowRestX);
                // Play pull start sound if available
                if (scene.arrowSound != null) {
                    scene.arrowSound.play();
                }
                // This stays true until a release past the threshold, so a press after a weak pull
                // neither replays the nock sound nor snaps the arrow back.
                scene.arrowNocked = true;
            }
            // Init last pull reference: no pull yet at the press
            scene.lastPull = 0f;
            // Debug log
            scene.mainActivity.logDebug("Down");
        } else if (touchEvent.isActionMove() && !scene.mainActivity.menuTouchPending) {
            // Compute pull distance from touch
            float touchX = touchEvent.getX();
            // Pull is positive only when the finger is left of the press point; for a press at 400
            // and a move to 250, pull is 150.
            float pull = scene.touchDownX - touchX;
            // When pull is zero or negative, nothing is redrawn and shotReady keeps its last
            // value, so sliding back past the anchor after a full draw still leaves the bow set to
            // fire.
            if (pull > 0) {
                // Clamp pull distance to maxPullDistance
                pull = pull > scene.maxPullDistance ? scene.maxPullDistance : pull;

                // Mark a full pull once past the threshold
                if (pull > 80) {
                    // A drag of 450 px is clamped to 300; any pull above 80 sets shotReady, and
                    // easing back to 80 or less clears it.
                    scene.shotReady = true;
                } else {
                    scene.shotReady = false;
                }

                // Update arrow position to match pull
                float arrowX = scene.arrowRestX - pull;
                // The arrow moves left of its rest X by exactly the pull, so it travels at most
                // 300 px.
                scene.arrow.setX(arrowX);

                // Debug log
                scene.mainActivity.logDebug("x / maxDif" + Float.toString(pull / scene.maxPullDistance));

                // Normalized pull ratio used for visual deformation
                float pullFraction = pull / scene.maxPullDistance;
                // With pull 150 the fraction is 0.5, which gives limbSkew −6 and limbScale 1 −
                // 0.0475 = 0.9525; at full pull these reach −12 and 0.905.
                float limbSkew = -12f * pullFraction;
                float limbScale = 1f - pullFraction * 0.095f;

                // Apply limb skew and vertical scale for bending effect
                scene.upperLimb.setScale(1f, limbScale);
                scene.upperLimb.setSkew(limbSkew, 0f);
                scene.lowerLimb.setScale(1f, limbScale);
                // The lower limb takes the opposite skew sign, so it mirrors the upper limb.
                scene.lowerLimb.setSkew(-limbSkew, 0f);

                // Compute string offsets for left edge bending
                float stringShiftX = pullFraction * (scene.limbWidth * 0.66f);
                // At fraction 0.5 the strings shift left by 0.5 × 105 × 0.66 = 34.65 px and
                // vertically by 0.5 × 390.83 × 0.09 ≈ 17.59 px.
                float stringShiftY = pullFraction * (scene.limbHeight / 2f * 0.09f);

                // Apply string offsets
                float upperStringNewX = scene.upperStringRestX - stringShiftX;
                float upperStringNewY = scene.upperStringRestY + stringShiftY;
                // Offsets are applied to the stored rest positions, not to the current ones, so
                // repeated moves never build up drift; the two strings move vertically toward each
                // other.
                scene.upperString.setPosition(upperStringNewX, upperStringNewY);
                float lowerStringNewX = scene.lowerStringRestX - stringShiftX;
                float lowerStringNewY = scene.lowerStringRestY - stringShiftY;
                scene.lowerString.setPosition(lowerStringNewX, lowerStringNewY);

                // At fraction 0.5 each string's vertical scale is 0.95, and at full pull it is
                // 0.9.
                scene.upperString.setScaleY(1f - (pull / scene.maxPullDistance) * 0.1f);
                scene.lowerString.setScaleY(1f - (pull / scene.maxPullDistance) * 0.1f);

                // String skew is 17.5 and −17.5 at pull 150, reaching ±35 at full pull.
                scene.upperString.setSkewX(35f * pull / scene.maxPullDistance);
                scene.lowerString.setSkewX(-35f * pull / scene.maxPullDistance);
            }

            // Play a spring sound each time the pull crosses a step
            if (pull > scene.pullStep * 0f && scene.lastPull <= scene.pullStep * 0f) {
                // There are six thresholds, at 0, 58.8, 117.6, 176.5, 235.3 and 294.1 px, and the
                // clamped maximum of 300 can reach them all. A sound plays when lastPull was at or
                // below a threshold and pull is now above it, so a jump from 0 to 150 in one event
                // plays the first three sounds together, and easing back then pulling again
                // replays them. Because each press zeroes lastPull, the first leftward move plays
                // springSound1.
                if (scene.springSound1 != null) scene.springSound1.play();
            }
            if (pull > scene.pullStep * 1f && scene.lastPull <= scene.pullStep * 1f) {
                if (scene.springSound2 != null) scene.springSound2.play();
            }
            if (pull > scene.pullStep * 2f && scene.lastPull <= scene.pullStep * 2f) {
                if (scene.springSound3 != null) scene.springSound3.play();
            }
            if (pull > scene.pullStep * 3f && scene.lastPull <= scene.pullStep * 3f) {
                if (scene.springSound4 != null) scene.springSound4.play();
            }
            if (pull > scene.pullStep * 4f && scene.lastPull <= scene.pullStep * 4f) {
                if (scene.springSound5 != null) scene.springSound5.play();
            }
            if (pull > scene.pullStep * 5f && scene.lastPull <= scene.pullStep * 5f) {
                if (scene.springSound6 != null) scene.springSound6.play();
            }

            // Remember last pull distance for next comparison
            scene.lastPull = pull;

        } else if (touchEvent.isActionUp()) {
            // Ignore this release while the flag is set
            if (!scene.mainActivity.menuTouchPending) {
                // Replay animations to release state
                scene.upperLimb.unregisterEntityModifier(scene.upperLimbScale);
                // Each modifier is unregistered, reset and registered again, so a release that
                // comes while the previous return is still running restarts that same instance
                // instead of stacking it. Each tween runs from the current value back to rest in
                // animDuration, 0.05 s.
                scene.upperLimbScale.reset(scene.animDuration, scene.upperLimb.getScaleX(), 1f, scene.upperLimb.getScaleY(), 1f);
                scene.upperLimb.registerEntityModifier(scene.upperLimbScale);
                scene.upperLimb.unregisterEntityModifier(scene.upperLimbSkew);
                scene.upperLimbSkew.reset(scene.animDuration, scene.upperLimb.getSkewX(), 0f, scene.upperLimb.getSkewY(), 0f);
                scene.upperLimb.registerEntityModifier(scene.upperLimbSkew);
                scene.lowerLimb.unregisterEntityModifier(scene.lowerLimbScale);
                scene.lowerLimbScale.reset(scene.animDuration, scene.lowerLimb.getScaleX(), 1f, scene.lowerLimb.getScaleY(), 1f);
                scene.lowerLimb.registerEntityModifier(scene.lowerLimbScale);
                scene.lowerLimb.unregisterEntityModifier(scene.lowerLimbSkew);
                scene.lowerLimbSkew.reset(scene.animDuration, scene.lowerLimb.getSkewX(), 0f, scene.lowerLimb.getSkewY(), 0f);
                scene.lowerLimb.registerEntityModifier(scene.lowerLimbSkew);

                scene.upperString.unregisterEntityModifier(scene.upperStringScale);
                scene.upperStringScale.reset(scene.animDuration, scene.upperString.getScaleX(), 1f, scene.upperString.getScaleY(), 1f);
                scene.upperString.registerEntityModifier(scene.upperStringScale);
                scene.lowerString.unregisterEntityModifier(scene.lowerStringScale);
                scene.lowerStringScale.reset(scene.animDuration, scene.lowerString.getScaleX(), 1f, scene.lowerString.getScaleY(), 1f);
                scene.lowerString.registerEntityModifier(scene.lowerStringScale);
                scene.upperString.unregisterEntityModifier(scene.upperStringSkew);
                scene.upperStringSkew.reset(scene.animDuration, scene.upperString.getSkewX(), 0f, scene.upperString.getSkewY(), 0f);
                scene.upperString.registerEntityModifier(scene.upperStringSkew);
                scene.lowerString.unregisterEntityModifier(scene.lowerStringSkew);
                scene.lowerStringSkew.reset(scene.animDuration, scene.lowerString.getSkewX(), 0f, scene.lowerString.getSkewY(), 0f);
                scene.lowerString.registerEntityModifier(scene.lowerStringSkew);
                scene.upperString.unregisterEntityModifier(scene.upperStringMove);
                // The strings move back to the rest positions recorded when the scene was built.
                scene.upperStringMove.reset(scene.animDuration, scene.upperString.getX(), scene.upperStringRestX, scene.upperString.getY(), scene.upperStringRestY);
                scene.upperString.registerEntityModifier(scene.upperStringMove);
                scene.lowerString.unregisterEntityModifier(scene.lowerStringMove);
                scene.lowerStringMove.reset(scene.animDuration, scene.lowerString.getX(), scene.lowerStringRestX, scene.lowerString.getY(), scene.lowerStringRestY);
                scene.lowerString.registerEntityModifier(scene.lowerStringMove);

                // Animate arrow release
                scene.arrow.unregisterEntityModifier(scene.arrowMove);
                if (scene.shotReady) {
                    // A ready shot sends the arrow from its current X to 300 px right of rest over
                    // 0.1 s; otherwise it slides back to rest over 0.05 s. Y stays the same in
                    // both cases.
                    scene.arrowMove.reset(scene.animDuration * 2f, scene.arrow.getX(), scene.arrowRestX + scene.maxPullDistance, scene.arrow.getY(), scene.arrow.getY());
                } else {
                    scene.arrowMove.reset(scene.animDuration, scene.arrow.getX(), scene.arrowRestX, scene.arrow.getY(), scene.arrow.getY());
                }
                scene.arrow.registerEntityModifier(scene.arrowMove);

                // Play shot sound if fully pulled and apply vibration if enabled
                if (scene.shotReady) {
                    // Firing clears arrowNocked, so the next press snaps the arrow back to rest
                    // and plays the nock sound; shotReady is cleared after either outcome.
                    scene.shotSound.play();

                    // The next press puts the arrow back on the string
                    scene.arrowNocked = false;

                    // Apply vibration only on shot release if user preference enabled
                    if (scene.mainActivity.vibrationEnabled) {
                        try {
                            scene.mainActivity.vibrator.vibrate(100); // short vibration
                        } catch (Exception e) {
                            // ignore vibration errors
                        }
                    }
                }
                // Reset pull state
                scene.shotReady = false;

            } else {
                // Otherwise just clear the flag
                scene.mainActivity.menuTouchPending = false;
            }
        }

        // Returns true for every event, including those that changed nothing.
        return true;
    }
}
