// Stand-in for AndEngine (GLES2, org.andengine): keeps the view at a width:height ratio (not applied: nothing is drawn).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    public RatioResolutionPolicy(float width, float height) {
    }
}
