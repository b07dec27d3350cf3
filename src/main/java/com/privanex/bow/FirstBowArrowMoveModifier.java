package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

// Move modifier created with zero values; it is reset with real values before use.
final class FirstBowArrowMoveModifier extends MoveModifier {

    /**
     * The scene is held but not read in this class.
     */
    final FirstBowScene scene;

    FirstBowArrowMoveModifier(FirstBowScene scene) {
        // All values are zero, so reset must give real ones before this is registered, or the move
        // finishes at once.
        super(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        // The scene is stored after super, which Java requires to run first.
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity entity) {
        // These overrides only defer to MoveModifier and add no behaviour.
        super.onModifierFinished(entity);
    }

    /**
     * Only calls the base, so start behaviour stays MoveModifier's.
     */
    @Override
    protected void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
