// Stand-in for AndEngine (GLES2, org.andengine): a change applied to an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
    float onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    void reset();
}
