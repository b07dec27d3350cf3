// Stand-in for AndEngine (GLES2, org.andengine): cubic ease-out, fast at the start and slowing to the end.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
    private static EaseCubicOut instance;

    public static EaseCubicOut getInstance() {
        if (instance == null) {
            instance = new EaseCubicOut();
        }
        return instance;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        float t = secondsElapsed / duration - 1;
        return t * t * t + 1;
    }
}
