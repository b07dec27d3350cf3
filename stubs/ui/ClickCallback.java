// Stand-in for the ad library's outside UI helper: passes a tap on to a target view.
package ui;

import android.view.View;

public final class ClickCallback {
    private final View target;

    public ClickCallback(View target) {
        this.target = target;
    }

    /** Clicks the target view, or the given view when there is no target; true if a listener ran. */
    public boolean click(View fallback) {
        View view = target != null ? target : fallback;
        return view != null && view.performClick();
    }
}
