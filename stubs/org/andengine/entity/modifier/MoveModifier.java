// Stand-in for AndEngine (GLES2, org.andengine): moves an entity (its top-left corner) from one point to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends DoubleValueSpanEntityModifier {
    public MoveModifier(float duration, float fromA, float toA, float fromB, float toB) {
        super(duration, fromA, toA, fromB, toB, null);
    }

    public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
        super(duration, fromX, toX, fromY, toY, ease);
    }

    @Override
    protected void onSetInitialValues(IEntity item, float valueA, float valueB) {
        item.setPosition(valueA, valueB);
    }

    @Override
    protected void onSetValues(IEntity item, float percentageDone, float valueA, float valueB) {
        item.setPosition(valueA, valueB);
    }
}
