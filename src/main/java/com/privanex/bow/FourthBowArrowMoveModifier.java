package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;

final class FourthBowArrowMoveModifier extends MoveModifier {

    final BowScene scene;

    /**
     * Starts with zero duration and coordinates; the touch listener calls reset with real values
     * before each registration.
     */
    FourthBowArrowMoveModifier(final BowScene bowScene) {
	super(0, 0,0,0,0); 
        scene = bowScene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
	super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
	super.onModifierStarted(pItem);
    }

}
