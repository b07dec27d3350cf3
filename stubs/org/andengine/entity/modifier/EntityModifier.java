// Stand-in for AndEngine (GLES2, org.andengine): a modifier that runs for a duration over the
// seconds of the updates it gets. On its first update it sets its start values and calls
// onModifierStarted, on the update that reaches its duration onModifierFinished; then it is finished (and its entity drops it) until reset.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
    protected float mDuration;
    private float secondsElapsed;
    private boolean finished;

    protected EntityModifier(float duration) {
        mDuration = duration;
    }

    public float getSecondsElapsed() { return secondsElapsed; }

    @Override
    public boolean isFinished() { return finished; }

    @Override
    public void reset() {
        finished = false;
        secondsElapsed = 0;
    }

    @Override
    public final float onUpdate(float seconds, IEntity item) {
        if (finished) {
            return 0;
        }
        if (secondsElapsed == 0) {
            onManagedInitialize(item);
            onModifierStarted(item);
        }
        float used = Math.min(seconds, mDuration - secondsElapsed);
        secondsElapsed += used;
        onManagedUpdate(used, item);
        if (secondsElapsed >= mDuration) {
            secondsElapsed = mDuration;
            finished = true;
            onModifierFinished(item);
        }
        return used;
    }

    protected abstract void onManagedInitialize(IEntity item);

    protected abstract void onManagedUpdate(float seconds, IEntity item);

    protected void onModifierStarted(IEntity item) {
    }

    protected void onModifierFinished(IEntity item) {
    }
}
