// Stand-in for AndEngine (GLES2, org.andengine): counts update time and calls its callback once the set seconds have passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean triggered;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        this.timerSeconds = timerSeconds;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float seconds) {
        if (!triggered) {
            secondsElapsed += seconds;
            if (secondsElapsed >= timerSeconds) {
                triggered = true;
                callback.onTimePassed(this);
            }
        }
    }
}
