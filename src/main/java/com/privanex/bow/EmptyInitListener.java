/*
 * Listener whose completion callback is empty, so completion triggers no further work.
 */
package com.privanex.bow;

import v0.b_2;

final class EmptyInitListener implements b_2 {
    @Override
    public final void onInitializationComplete() {
    }
}
