// Stand-in for AndEngine (GLES2, org.andengine): counts update time and calls its callback once the set seconds have passed (again and
// again when auto-reset).
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean triggered;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        this(timerSeconds, false, callback);
    }

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        this.timerSeconds = timerSeconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float seconds) {
        if (autoReset) {
            secondsElapsed += seconds;
            while (secondsElapsed >= timerSeconds) {
                secondsElapsed -= timerSeconds;
                callback.onTimePassed(this);
            }
        } else if (!triggered) {
            secondsElapsed += seconds;
            if (secondsElapsed >= timerSeconds) {
                triggered = true;
                callback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        triggered = false;
        secondsElapsed = 0;
    }
}
