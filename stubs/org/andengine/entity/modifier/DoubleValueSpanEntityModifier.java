// Stand-in for AndEngine (GLES2, org.andengine): a modifier that takes two values from their
// start to their end over its duration, along an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DoubleValueSpanEntityModifier extends EntityModifier {
    private float fromA;
    private float spanA;
    private float fromB;
    private float spanB;
    private final IEaseFunction ease;

    public DoubleValueSpanEntityModifier(float duration, float fromA, float toA, float fromB, float toB, IEaseFunction ease) {
        super(duration);
        this.ease = ease == null ? EaseLinear.getInstance() : ease;
        set(fromA, toA, fromB, toB);
    }

    private void set(float fromA, float toA, float fromB, float toB) {
        this.fromA = fromA;
        this.spanA = toA - fromA;
        this.fromB = fromB;
        this.spanB = toB - fromB;
    }

    public void reset(float duration, float fromA, float toA, float fromB, float toB) {
        mDuration = duration;
        set(fromA, toA, fromB, toB);
        reset();
    }

    @Override
    protected void onManagedInitialize(IEntity item) {
        onSetInitialValues(item, fromA, fromB);
    }

    @Override
    protected void onManagedUpdate(float seconds, IEntity item) {
        float percentage = mDuration <= 0 ? 1 : ease.getPercentage(getSecondsElapsed(), mDuration);
        onSetValues(item, percentage, fromA + percentage * spanA, fromB + percentage * spanB);
    }

    protected abstract void onSetInitialValues(IEntity item, float valueA, float valueB);

    protected abstract void onSetValues(IEntity item, float percentageDone, float valueA, float valueB);
}
