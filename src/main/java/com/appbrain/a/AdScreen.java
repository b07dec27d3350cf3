package com.appbrain.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A full-screen ad part shown in a host activity, with the activity's lifecycle calls.
 */
abstract class AdScreen {
    /**
     * The activity is read from host on each call, never stored here.
     */
    final AdScreenHost host;

    AdScreen(AdScreenHost host) {
        this.host = host;
    }

    /** Name of the part. */
    protected abstract String getName();

    /** Handles the back key; true if it was used. */
    protected abstract boolean onBackPressed();

    /** Activity paused. */
    protected abstract void onPause();

    /** Activity resumed. */
    protected abstract void onResume();

    /** Activity destroyed. */
    protected abstract void onDestroy();

    /** Whether the part was opened from an ad source that counts as shown. */
    protected abstract boolean countsAsShown();

    /** Builds the view from the arguments and the saved state; null if it can't be shown. */
    protected abstract View createView(Bundle arguments, Bundle savedState);

    /**
     * The context is the host activity, not the application context.
     */
    final Context getContext() {
        return host.getActivity();
    }

    final Activity getActivity() {
        return host.getActivity();
    }

    /** True once the host activity is finishing. */
    final boolean isFinishing() {
        // Reads the host's activity at each call, so it reflects the current state.
        return host.getActivity().isFinishing();
    }
}
