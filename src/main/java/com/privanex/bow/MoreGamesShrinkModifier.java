package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

/**
 * Shrink half of the MORE GAMES pulse. Both halves use the same 0.8 and 0.72 end scales, so the
 * loop has no jump.
 */
final class MoreGamesShrinkModifier extends ScaleModifier {

    final MainMenuScene scene;

    // Pulse of the MORE GAMES button, shrinking half
    MoreGamesShrinkModifier(MainMenuScene scene) {
        super(0f, 0f, 0f);
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        // Grows back from 0.72 to the button's 0.8 base scale; at its end the pulse starts this
        // shrink again.
        scene.moreGamesGrowModifier.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
        scene.moreGamesButton.registerEntityModifier(scene.moreGamesGrowModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }

}
