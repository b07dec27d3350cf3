package com.appbrain.a;

import app.cache.BackgroundTask;

/**
 * Builds the request data in the background, then runs the loader.
 */
final class y1_2 extends BackgroundTask {
    final B1_2 a;
    final x1 b;

    y1_2(B1_2 fragment, x1 loader) {
        this.a = fragment;
        this.b = loader;
    }

    @Override
    protected final Object doInBackground() {
        return a.n.get();
    }

    @Override
    protected final void onPostExecute(Object result) {
        b.run();
    }
}
