/*
 * Arrow move modifier built with zero duration and coordinates; FourthBowTouchListener resets it
 * with real values on each release, and both lifecycle hooks only call MoveModifier's own.
 */
package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class FourthBowArrowMoveModifier extends MoveModifier {

    final FourthBowScene scene;

    FourthBowArrowMoveModifier(final FourthBowScene scene) {
	super(0, 0,0,0,0); 
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity entity) {
	super.onModifierFinished(entity);
    }

    @Override
    protected void onModifierStarted(IEntity entity) {
	super.onModifierStarted(entity);
    }

}
