// Stand-in for AndEngine (GLES2, org.andengine): keeps the view at a width:height ratio (kept, not applied: nothing is drawn).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float ratio;

    public RatioResolutionPolicy(float width, float height) {
        ratio = width / height;
    }

    public float getRatio() { return ratio; }
}
