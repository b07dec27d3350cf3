/*
 * Calls the offerwall's requestData supplier in the background, then runs the page loader once the
 * background work has finished.
 */
package com.appbrain.a;

import app.cache.BackgroundTask;

/**
 * Builds the request data in the background, then runs the loader.
 */
final class OfferwallDataLoadTask extends BackgroundTask {
    final OfferwallScreen offerwall;
    final OfferwallPageLoader loader;

    OfferwallDataLoadTask(OfferwallScreen offerwall, OfferwallPageLoader loader) {
        this.offerwall = offerwall;
        this.loader = loader;
    }

    @Override
    protected final Object doInBackground() {
        return offerwall.requestData.get();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The result is not used, since the loader calls requestData.get() again to build the page
        // URL.
        loader.run();
    }
}
