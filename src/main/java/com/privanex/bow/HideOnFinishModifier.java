/*
 * One-second move modifier with cubic ease-out whose start and end coordinates are all 1; when it
 * finishes, it hides its label and stops the label's updates.
 */
package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

final class HideOnFinishModifier extends MoveModifier {
    final MenuLabel label;

    HideOnFinishModifier(MenuLabel menuLabel, EaseCubicOut easeCubicOut) {
        super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, easeCubicOut);
        this.label = menuLabel;
    }

    protected final void onModifierFinished(IEntity entity) {
        // The label is hidden and frozen before the base finish callback runs.
        this.label.setVisible(false);
        this.label.setIgnoreUpdate(true);
        super.onModifierFinished(entity);
    }

    protected final void onModifierStarted(IEntity entity) {
        super.onModifierStarted(entity);
    }
}
