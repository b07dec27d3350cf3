// Stand-in for AndEngine (GLES2, org.andengine): something the engine updates on every tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float secondsElapsed);
}
