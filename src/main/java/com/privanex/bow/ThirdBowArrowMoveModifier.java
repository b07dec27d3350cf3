package com.privanex.bow;

import org.andengine.entity.modifier.MoveModifier;

/**
 * The third bow's arrow move: zero-length until the touch listener resets it.
 */
final class ThirdBowArrowMoveModifier extends MoveModifier {

    ThirdBowArrowMoveModifier(ThirdBowScene scene) {
        // Duration and both start and end points are zero until reset.
        super(0f, 0f, 0f, 0f, 0f);
    }
}
