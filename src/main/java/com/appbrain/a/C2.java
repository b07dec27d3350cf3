package com.appbrain.a;

import app.cache.BackgroundTask;
import proto.ServerRequest;
import proto.ServerResponse;

final class C2 extends BackgroundTask {
    final ServerRequest h;

    C2(ServerRequest request) {
        this.h = request;
    }

    @Override
    protected final void onPostExecute(Object o) {
        ServerResponse response = (ServerResponse) o;
        if (response != null && response.hasResult()) {
            // Only a response carrying a result updates I3.a; failures leave it unchanged.
            I3.a.g(response.getResult());
        }
    }

    @Override
    protected final Object doInBackground() {
        try {
            return G2.c().e(this.h);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
