package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * A move modifier with no behaviour of its own. The callbacks only pass the call to the base class.
 */
final class TextMoveModifier extends MoveModifier {
    final MenuLabel label;

    TextMoveModifier(MenuLabel menuLabel, EaseCubicOut easeCubicOut) {
        // All values are 1, so it does not move the label.
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicOut);
        this.label = menuLabel;
    }

    protected final void onModifierFinished(IEntity entity) {
        super.onModifierFinished(entity);
    }

    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
