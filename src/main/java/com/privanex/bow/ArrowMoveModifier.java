package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

/**
 * The third bow's arrow move: zero-length until the touch listener resets it; its hooks only call
 * super and it keeps a reference to its scene.
 */
final class ArrowMoveModifier extends MoveModifier {

    final BowThreeScene owner;

    ArrowMoveModifier(BowThreeScene scene) {
        super(0f, 0f, 0f, 0f, 0f);
        this.owner = scene;
    }

    @Override
    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
    }

    @Override
    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
