/*
 * Move modifier created with zero duration and zero coordinates. Its start and finish hooks only
 * call the base class, so it acts as a plain MoveModifier.
 */
package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class SecondBowArrowMoveModifier extends MoveModifier {

    /**
     * Stored but not read by this class.
     */
    final SecondBowScene scene;

    SecondBowArrowMoveModifier(SecondBowScene scene) {
        super(0f, 0f, 0f, 0f, 0f);
        this.scene = scene;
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
