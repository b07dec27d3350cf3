/*
 * Growing half of the PLAY button pulse. When it finishes, it resets the scene's shrink modifier
 * and registers it on the button, and that modifier restarts this one in turn.
 */
package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class PlayGrowModifier extends ScaleModifier {

    final MainMenuScene scene;

    // Pulse of the PLAY button, growing half
    PlayGrowModifier(MainMenuScene scene) {
        super(0f, 0f, 0f);
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        // Starts the shrinking half.
        scene.playShrinkModifier.reset(0.5f, 1f, 0.9f, 1f, 0.9f);
        // The shrink half is set to go from scale 1 down to 0.9 over 0.5 s on both axes, reusing
        // the same instance on each cycle.
        scene.playButton.registerEntityModifier(scene.playShrinkModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }

}
