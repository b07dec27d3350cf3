/*
 * Drives FirstBowScene's bow from touch events. A down records the start X and, if no arrow is
 * nocked, places one and plays a sound. Each move turns leftward travel into a clamped pull that
 * positions the arrow, scales the body, reshapes both string halves and plays up to eight stepped
 * sounds. An up animates everything back to rest and either fires the arrow or returns it. All
 * state this listener uses is kept on the scene, so the pull is only measured correctly when
 * events arrive as down, moves, then up.
 */
package com.privanex.bow;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

// Handles the bow-draw gesture: pulling left draws the bow, releasing shoots.
final class FirstBowTouchListener implements IOnSceneTouchListener {

    final FirstBowScene scene;

    FirstBowTouchListener(FirstBowScene scene) {
        this.scene = scene;
    }

    @Override
    public boolean onSceneTouchEvent(Scene touchedScene, TouchEvent touchEvent) {
        if (touchEvent.isActionDown()) {
            // The pull is measured horizontally from this touch X.
            scene.touchDownX = touchEvent.getX();
            touchEvent.getY();

            // Put a new arrow on the string if none is loaded
            if (!scene.arrowNocked) {
                // An arrow is placed on the string only when none is loaded; arrowNocked stays true
                // until a release far enough to shoot.
                scene.arrow.setX(scene.arrowRestX);
                // The load sound plays only when it exists; the arrow is nocked either way.
                if (scene.mainActivity.arrowSound != null) {
                    scene.mainActivity.arrowSound.play();
                }
                scene.arrowNocked = true;
            }

            // lastPull holds the previous pull, which is none at the press.
            scene.lastPull = 0.0f;

            scene.mainActivity.logDebug("Down");

        } else if (touchEvent.isActionMove() && !scene.mainActivity.menuTouchPending) {
            // Positive when the finger is left of the down point; a rightward move gives a
            // negative pull, which leaves every sprite untouched but still updates lastPull.
            float pull = scene.touchDownX - touchEvent.getX();

            if (pull > 0.0f) {
                // Pull is clamped to maxPullDistance so pullFraction stays within 0 to 1.
                if (pull > scene.maxPullDistance) {
                    pull = scene.maxPullDistance;
                }
                // A pull above 80 arms the shot, and easing back to 80 or less disarms it, so only
                // the pull at the last move before release decides.
                if (pull > 80.0f) {
                    scene.shotReady = true;
                } else {
                    scene.shotReady = false;
                }
                // The arrow trails the finger; for example, arrowRestX 100 and pull 50 put it at x
                // 50.
                float arrowX = scene.arrowRestX - pull;
                scene.arrow.setX(arrowX);
                // With maxPullDistance 200 and pull 100, pullFraction is 0.5.
                float pullFraction = pull / scene.maxPullDistance;
                // At full pull the body widens by 72% and flattens by 10%; at pullFraction 0.5 the
                // scale is 1.36 by 0.95.
                scene.bodySprite.setScale(1.0f + 0.72f * pullFraction, 1.0f - 0.1f  * pullFraction);
                // With bodyWidth 300 and bodyHeight 200 at fraction 0.5, the strings shift left 99
                // and apart vertically by 4.5, the upper by plus and the lower by minus.
                float stringShiftX = scene.bodyWidth * 0.66f * pullFraction;
                float stringShiftY = scene.bodyHeight / 2.0f * 0.09f * pullFraction;
                scene.upperString.setPosition(scene.upperStringRestX - stringShiftX, scene.upperStringRestY + stringShiftY);
                scene.lowerString.setPosition(scene.lowerStringRestX - stringShiftX, scene.lowerStringRestY - stringShiftY);
                // Both halves get the same 10% vertical squash as the body, and opposite skews of
                // up to 35 bend them in mirror image.
                scene.upperString.setScaleY(1.0f - pull / scene.maxPullDistance * 0.1f);
                scene.lowerString.setScaleY(1.0f - pull / scene.maxPullDistance * 0.1f);
                scene.upperString.setSkewX(35.0f * pull / scene.maxPullDistance);
                scene.lowerString.setSkewX(-35.0f * pull / scene.maxPullDistance);
            }

            // Eight-stage string SFX: each threshold fires once when the pull crosses it
            if (pull > scene.pullStep * 0.0f
                    && scene.lastPull <= scene.pullStep * 0.0f) {
                // Stage 1 fires on the first move whose pull is above zero after lastPull was zero
                // or less, for example the first leftward move after a press.
                if (scene.mainActivity.springSound1 != null) {
                    scene.mainActivity.springSound1.play();
                }
            }
            // With pullStep 20, a move from lastPull 10 to pull 50 crosses steps 1 and 2, so
            // stages 2 and 3 play together; easing back and re-crossing a step replays its stage.
            if (pull > scene.pullStep * 1.0f
                    && scene.lastPull <= scene.pullStep * 1.0f) {
                if (scene.mainActivity.springSound2 != null) {
                    scene.mainActivity.springSound2.play();
                }
            }
            if (pull > scene.pullStep * 2.0f
                    && scene.lastPull <= scene.pullStep * 2.0f) {
                if (scene.mainActivity.springSound3 != null) {
                    scene.mainActivity.springSound3.play();
                }
            }
            if (pull > scene.pullStep * 3.0f
                    && scene.lastPull <= scene.pullStep * 3.0f) {
                if (scene.mainActivity.springSound4 != null) {
                    scene.mainActivity.springSound4.play();
                }
            }
            if (pull > scene.pullStep * 4.0f
                    && scene.lastPull <= scene.pullStep * 4.0f) {
                if (scene.mainActivity.springSound5 != null) {
                    scene.mainActivity.springSound5.play();
                }
            }
            if (pull > scene.pullStep * 5.0f
                    && scene.lastPull <= scene.pullStep * 5.0f) {
                if (scene.mainActivity.springSound6 != null) {
                    scene.mainActivity.springSound6.play();
                }
            }
            if (pull > scene.pullStep * 6.0f
                    && scene.lastPull <= scene.pullStep * 6.0f) {
                if (scene.mainActivity.springSound7 != null) {
                    scene.mainActivity.springSound7.play();
                }
            }
            // The last stage uses >= and <, so a pull landing exactly on seven steps, such as a
            // clamped maximum equal to 7 * pullStep, still triggers it.
            if (pull >= scene.pullStep * 7.0f
                    && scene.lastPull < scene.pullStep * 7.0f) {
                if (scene.mainActivity.springSound8 != null) {
                    scene.mainActivity.springSound8.play();
                }
            }

            // Saved after all threshold checks so the next move compares against this one; moves
            // skipped for menuTouchPending leave it unchanged.
            scene.lastPull = pull;

        } else if (touchEvent.isActionUp()) {
            // A release that ends a menu tap's touch only clears the flag and leaves the bow
            // as it is.
            if (scene.mainActivity.menuTouchPending) {
                scene.mainActivity.menuTouchPending = false;
            } else {
                // Animate the body and both string halves back to rest
                scene.bodySprite.unregisterEntityModifier(scene.bodyScale);
                // Each modifier is unregistered, reset from the sprite's current value to its rest
                // value, and registered again, so a release during a running return animation
                // restarts from where the sprite is instead of stacking a second modifier.
                scene.bodyScale.reset(scene.animDuration, scene.bodySprite.getScaleX(), 1f, scene.bodySprite.getScaleY(), 1f);
                scene.bodySprite.registerEntityModifier(scene.bodyScale);
                scene.upperString.unregisterEntityModifier(scene.upperStringScale);
                scene.upperStringScale.reset(scene.animDuration, scene.upperString.getScaleX(), 1.0f, scene.upperString.getScaleY(), 1.0f);
                scene.upperString.registerEntityModifier(scene.upperStringScale);

                scene.lowerString.unregisterEntityModifier(scene.lowerStringScale);
                scene.lowerStringScale.reset(scene.animDuration, scene.lowerString.getScaleX(), 1f, scene.lowerString.getScaleY(), 1f);
                scene.lowerString.registerEntityModifier(scene.lowerStringScale);

                scene.upperString.unregisterEntityModifier(scene.upperStringSkew);
                scene.upperStringSkew.reset(scene.animDuration, scene.upperString.getSkewX(), 0.0f, scene.upperString.getSkewY(), 0.0f);
                scene.upperString.registerEntityModifier(scene.upperStringSkew);

                scene.lowerString.unregisterEntityModifier(scene.lowerStringSkew);
                scene.lowerStringSkew.reset(scene.animDuration, scene.lowerString.getSkewX(), 0.0f, scene.lowerString.getSkewY(), 0.0f);
                scene.lowerString.registerEntityModifier(scene.lowerStringSkew);

                scene.upperString.unregisterEntityModifier(scene.upperStringMove);
                // Targets are the rest positions saved on the scene, so those must match where the
                // undrawn strings sit.
                scene.upperStringMove.reset(scene.animDuration, scene.upperString.getX(), scene.upperStringRestX, scene.upperString.getY(), scene.upperStringRestY);
                scene.upperString.registerEntityModifier(scene.upperStringMove);

                scene.lowerString.unregisterEntityModifier(scene.lowerStringMove);
                scene.lowerStringMove.reset(scene.animDuration, scene.lowerString.getX(), scene.lowerStringRestX, scene.lowerString.getY(), scene.lowerStringRestY);
                scene.lowerString.registerEntityModifier(scene.lowerStringMove);

                // Arrow flies off when drawn far enough, otherwise it returns to the string
                scene.arrow.unregisterEntityModifier(scene.arrowMove);
                if (scene.shotReady) {
                    // A shot flies to arrowRestX + maxPullDistance over twice the return time; a short
                    // draw snaps back to arrowRestX.
                    scene.arrowMove.reset(scene.animDuration * 2.0f, scene.arrow.getX(), scene.arrowRestX + scene.maxPullDistance, scene.arrow.getY(), scene.arrow.getY());
                } else {
                    scene.arrowMove.reset(scene.animDuration, scene.arrow.getX(), scene.arrowRestX, scene.arrow.getY(), scene.arrow.getY());
                }
                scene.arrow.registerEntityModifier(scene.arrowMove);

                if (scene.shotReady) {
                    // shotReady is read before it is cleared below, so the sound, the nock reset
                    // and the vibration follow the same decision as the arrow's flight.
                    scene.mainActivity.shotSound.play();
                    // Clearing arrowNocked lets the next touch-down load a new arrow.
                    scene.arrowNocked = false;
                    if (scene.mainActivity.vibrationEnabled) {
                        try {
                            // A 100 ms vibration, only when the activity's setting allows it.
                            scene.mainActivity.vibrator.vibrate(100L);
                        } catch (Exception e) {
                            // vibration failures are ignored
                        }
                    }
                }
                // Cleared on every release that is not a menu tap, so the next draw has to pass 80
                // again to shoot.
                scene.shotReady = false;
            }
        }

        // Every event is reported as handled.
        return true;
    }
}
