/*
 * Growing half of a two-modifier pulse for the MORE GAMES button. When it finishes, it resets the
 * scene's shrink modifier and registers that modifier on the button, so the two halves hand
 * control to each other.
 */
package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class MoreGamesGrowModifier extends ScaleModifier {

    final MainMenuScene scene;

    // Pulse of the MORE GAMES button, growing half
    MoreGamesGrowModifier(MainMenuScene scene) {
        // Duration and scales start at zero here; the values a run uses come from a reset call
        // made before the modifier is registered.
        super(0f, 0f, 0f);
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        // Starts the shrinking half.
        scene.moreGamesShrinkModifier.reset(0.5f, 0.8f, 0.72f, 0.8f, 0.72f);
        // The shrink half is reset to scale from 0.8 down to 0.72 over 0.5 s on both axes, and the
        // same instance is reused on each cycle.
        scene.moreGamesButton.registerEntityModifier(scene.moreGamesShrinkModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }

}
