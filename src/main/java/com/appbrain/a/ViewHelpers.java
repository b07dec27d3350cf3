package com.appbrain.a;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * View helpers.
 */
final class ViewHelpers {
    /** The content filling the layout with the overlay centred over it. */
    static RelativeLayout withCenteredOverlay(View content, View overlay) {
        RelativeLayout layout = new RelativeLayout(content.getContext());
        // The content is added first, so the overlay, added second, draws above it.
        layout.addView(content, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(overlay, params);
        return layout;
    }

    /** True while the activity is in the foreground (not finishing, window focused). */
    static boolean isInForeground(Activity activity) {
        // A focused activity that is finishing still counts as not in the foreground.
        return !activity.isFinishing() && activity.hasWindowFocus();
    }
}
