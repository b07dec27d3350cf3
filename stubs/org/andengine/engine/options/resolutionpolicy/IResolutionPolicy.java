// Stand-in for AndEngine (GLES2, org.andengine): how the view is sized against the camera.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
