// Stand-in for AndEngine (GLES2, org.andengine): scales an entity from one scale to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DoubleValueSpanEntityModifier {
    public ScaleModifier(float duration, float fromScale, float toScale) {
        this(duration, fromScale, toScale, fromScale, toScale);
    }

    public ScaleModifier(float duration, float fromA, float toA, float fromB, float toB) {
        super(duration, fromA, toA, fromB, toB, null);
    }

    @Override
    protected void onSetInitialValues(IEntity item, float valueA, float valueB) {
        item.setScale(valueA, valueB);
    }

    @Override
    protected void onSetValues(IEntity item, float percentageDone, float valueA, float valueB) {
        item.setScale(valueA, valueB);
    }
}
