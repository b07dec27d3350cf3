// Stand-in for AndEngine (GLES2, org.andengine): skews an entity from one skew to another (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SkewModifier extends DoubleValueSpanEntityModifier {
    public SkewModifier(float duration, float fromA, float toA, float fromB, float toB) {
        super(duration, fromA, toA, fromB, toB, null);
    }

    @Override
    protected void onSetInitialValues(IEntity item, float valueA, float valueB) {
        item.setSkew(valueA, valueB);
    }

    @Override
    protected void onSetValues(IEntity item, float percentageDone, float valueA, float valueB) {
        item.setSkew(valueA, valueB);
    }
}
