/*
 * Shrinking half of the PLAY button pulse, paired with PlayGrowModifier. Each one resets and
 * registers the other when it finishes, so the button keeps swinging between scale 0.9 and 1.
 */
package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PlayShrinkModifier extends ScaleModifier {

    final MainMenuScene scene;

    // Pulse of the PLAY button, shrinking half
    PlayShrinkModifier(MainMenuScene scene) {
        super(0f, 0f, 0f);
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        // Starts the growing half.
        scene.playGrowModifier.reset(0.5f, 0.9f, 1f, 0.9f, 1f);
        // Growth starts at 0.9, where this half ends, and returns to 1 over 0.5 s, so the loop has
        // no jump.
        scene.playButton.registerEntityModifier(scene.playGrowModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }

}
