package com.privanex.bow;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

// Handles the bow-draw gesture: pulling left draws the bow, releasing shoots.
final class BowTouchListener3 implements IOnSceneTouchListener {

    final BowGameScene scene;

    BowTouchListener3(BowGameScene outer) {
        scene = outer;
    }

    @Override
    public boolean onSceneTouchEvent(Scene touchedScene, TouchEvent touchEvent) {
        boolean actionDown = touchEvent.isActionDown();

        if (actionDown) {
            // startY stores the touch X; pull is measured horizontally from this point.
            scene.startY = touchEvent.getX();
            touchEvent.getY();

            // Put a new arrow on the string if none is loaded
            if (!scene.finished) {
                // An arrow is placed on the string only when none is loaded; finished stays true
                // until a release far enough to shoot.
                scene.headSprite.setX(scene.startX);
                if (scene.mainActivity.arrowSound != null) {
                    scene.mainActivity.arrowSound.play();
                }
                scene.finished = true;
            }

            // swayTime holds the previous pull, which is none at the press.
            scene.swayTime = 0.0f;

            scene.mainActivity.logDebug("Down");

        } else if (touchEvent.isActionMove() && !scene.mainActivity.menuTouchPending) {
            // Positive pull means the finger moved left of the down point; a rightward move gives
            // a negative pull and changes nothing.
            float pull = scene.startY - touchEvent.getX();

            if (pull > 0.0f) {
                // Pull is clamped to travelDistance so drawFraction stays within 0 to 1.
                if (pull > scene.travelDistance) {
                    pull = scene.travelDistance;
                }
                // A shot needs more than 80 units of pull; at 80 or less the arrow returns on
                // release.
                if (pull > 80.0f) {
                    scene.swinging = true;
                } else {
                    scene.swinging = false;
                }
                float headX = scene.startX - pull;
                scene.headSprite.setX(headX);
                float drawFraction = pull / scene.travelDistance;
                // At full draw the body scales to 1.72 wide and 0.9 tall; at half draw, 1.36 by
                // 0.95.
                scene.bodySprite.setScale(1.0f + 0.72f * drawFraction, 1.0f - 0.1f  * drawFraction);
                float armShift = scene.bodyWidth * 0.66f * drawFraction;
                float forearmShift = scene.bodyHeight / 2.0f * 0.09f * drawFraction;
                scene.armSprite.setPosition(scene.armPivotX - armShift, scene.armPivotY + forearmShift);
                scene.forearmSprite.setPosition(scene.forearmPivotX - armShift, scene.forearmPivotY - forearmShift);
                scene.armSprite.setScaleY(1.0f - pull / scene.travelDistance * 0.1f);
                scene.forearmSprite.setScaleY(1.0f - pull / scene.travelDistance * 0.1f);
                scene.armSprite.setSkewX(35.0f * pull / scene.travelDistance);
                scene.forearmSprite.setSkewX(-35.0f * pull / scene.travelDistance);
            }

            // Eight-stage string SFX: each threshold fires once when the pull crosses it
            if (pull > scene.swayPeriod * 0.0f
                    && scene.swayTime <= scene.swayPeriod * 0.0f) {
                if (scene.mainActivity.spring1Sound != null) {
                    scene.mainActivity.spring1Sound.play();
                }
            }
            if (pull > scene.swayPeriod * 1.0f
                    && scene.swayTime <= scene.swayPeriod * 1.0f) {
                if (scene.mainActivity.spring2Sound != null) {
                    scene.mainActivity.spring2Sound.play();
                }
            }
            if (pull > scene.swayPeriod * 2.0f
                    && scene.swayTime <= scene.swayPeriod * 2.0f) {
                if (scene.mainActivity.spring3Sound != null) {
                    scene.mainActivity.spring3Sound.play();
                }
            }
            if (pull > scene.swayPeriod * 3.0f
                    && scene.swayTime <= scene.swayPeriod * 3.0f) {
                if (scene.mainActivity.spring4Sound != null) {
                    scene.mainActivity.spring4Sound.play();
                }
            }
            if (pull > scene.swayPeriod * 4.0f
                    && scene.swayTime <= scene.swayPeriod * 4.0f) {
                if (scene.mainActivity.spring5Sound != null) {
                    scene.mainActivity.spring5Sound.play();
                }
            }
            if (pull > scene.swayPeriod * 5.0f
                    && scene.swayTime <= scene.swayPeriod * 5.0f) {
                if (scene.mainActivity.spring6Sound != null) {
                    scene.mainActivity.spring6Sound.play();
                }
            }
            if (pull > scene.swayPeriod * 6.0f
                    && scene.swayTime <= scene.swayPeriod * 6.0f) {
                if (scene.mainActivity.spring7Sound != null) {
                    scene.mainActivity.spring7Sound.play();
                }
            }
            // The last stage uses >= and <, unlike the others, so it fires when the pull lands
            // exactly on 7 periods.
            if (pull >= scene.swayPeriod * 7.0f
                    && scene.swayTime < scene.swayPeriod * 7.0f) {
                if (scene.mainActivity.spring8Sound != null) {
                    scene.mainActivity.spring8Sound.play();
                }
            }

            // This stores the clamped pull, so the next move compares against the clamped value.
            scene.swayTime = pull;

        } else if (touchEvent.isActionUp()) {
            // A release that ends a menu tap's touch only clears the flag and leaves the bow
            // as it is.
            if (scene.mainActivity.menuTouchPending) {
                scene.mainActivity.menuTouchPending = false;
            } else {
                // Animate body, arm and forearm back to rest
                scene.bodySprite.unregisterEntityModifier(scene.scaleInModifier);
                scene.scaleInModifier.reset(scene.swayAmount, scene.bodySprite.getScaleX(), 1f, scene.bodySprite.getScaleY(), 1f);
                scene.bodySprite.registerEntityModifier(scene.scaleInModifier);
                scene.armSprite.unregisterEntityModifier(scene.scaleOutModifier);
                scene.scaleOutModifier.reset(scene.swayAmount, scene.armSprite.getScaleX(), 1.0f, scene.armSprite.getScaleY(), 1.0f);
                scene.armSprite.registerEntityModifier(scene.scaleOutModifier);

                scene.forearmSprite.unregisterEntityModifier(scene.scaleLoopModifier);
                scene.scaleLoopModifier.reset(scene.swayAmount, scene.forearmSprite.getScaleX(), 1f, scene.forearmSprite.getScaleY(), 1f);
                scene.forearmSprite.registerEntityModifier(scene.scaleLoopModifier);

                scene.armSprite.unregisterEntityModifier(scene.skewModifier);
                scene.skewModifier.reset(scene.swayAmount, scene.armSprite.getSkewX(), 0.0f, scene.armSprite.getSkewY(), 0.0f);
                scene.armSprite.registerEntityModifier(scene.skewModifier);

                scene.forearmSprite.unregisterEntityModifier(scene.skewModifierB);
                scene.skewModifierB.reset(scene.swayAmount, scene.forearmSprite.getSkewX(), 0.0f, scene.forearmSprite.getSkewY(), 0.0f);
                scene.forearmSprite.registerEntityModifier(scene.skewModifierB);

                scene.armSprite.unregisterEntityModifier(scene.moveModifier);
                scene.moveModifier.reset(scene.swayAmount, scene.armSprite.getX(), scene.armPivotX, scene.armSprite.getY(), scene.armPivotY);
                scene.armSprite.registerEntityModifier(scene.moveModifier);

                scene.forearmSprite.unregisterEntityModifier(scene.moveModifierB);
                scene.moveModifierB.reset(scene.swayAmount, scene.forearmSprite.getX(), scene.forearmPivotX, scene.forearmSprite.getY(), scene.forearmPivotY);
                scene.forearmSprite.registerEntityModifier(scene.moveModifierB);

                // Arrow flies off when drawn far enough, otherwise it returns to the string
                scene.headSprite.unregisterEntityModifier(scene.headModifier);
                if (scene.swinging) {
                    // A shot flies to startX + travelDistance over twice the return time; a short
                    // draw snaps back to startX.
                    scene.headModifier.reset(scene.swayAmount * 2.0f, scene.headSprite.getX(), scene.startX + scene.travelDistance, scene.headSprite.getY(), scene.headSprite.getY());
                } else {
                    scene.headModifier.reset(scene.swayAmount, scene.headSprite.getX(), scene.startX, scene.headSprite.getY(), scene.headSprite.getY());
                }
                scene.headSprite.registerEntityModifier(scene.headModifier);

                if (scene.swinging) {
                    scene.mainActivity.catapultSound.play();
                    // Clearing finished lets the next touch-down load a new arrow.
                    scene.finished = false;
                    if (scene.mainActivity.vibrationEnabled) {
                        try {
                            // vibrate may throw, for example without permission, and failures are
                            // ignored so the shot still completes.
                            scene.activity.vibrator.vibrate(100L);
                        } catch (Exception e) {
                            // vibration failures are ignored
                        }
                    }
                }
                // Reset after every release so the next draw starts from the non-shooting state.
                scene.swinging = false;
            }
        }

        return true;
    }
}
