// Stand-in for AndEngine (GLES2, org.andengine): linear progress, the modifiers' default.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static EaseLinear instance;

    public static EaseLinear getInstance() {
        if (instance == null) {
            instance = new EaseLinear();
        }
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        return secondsElapsed / duration;
    }
}
