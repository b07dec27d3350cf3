package com.appbrain.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A full-screen ad part shown in a host activity, with the activity's lifecycle calls.
 */
abstract class z3 {
    final x3 a;

    z3(x3 host) {
        this.a = host;
    }

    /** Name of the part. */
    protected abstract String d();

    /** Handles the back key; true if it was used. */
    protected abstract boolean h();

    /** Activity paused. */
    protected abstract void i();

    /** Activity resumed. */
    protected abstract void j();

    /** Activity destroyed. */
    protected abstract void k();

    /** Whether the part was opened from an ad source that counts as shown. */
    protected abstract boolean l();

    /** Builds the view from the arguments and the saved state; null if it can't be shown. */
    protected abstract View b(Bundle arguments, Bundle savedState);

    final Context n() {
        return a.a();
    }

    final Activity o() {
        return a.a();
    }

    /** True once the host activity is finishing. */
    final boolean r() {
        return a.a().isFinishing();
    }
}
