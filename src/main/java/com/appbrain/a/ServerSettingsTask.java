/*
 * Sends a ServerRequest through AdServer on a background thread. Back on the post-execute
 * callback, it stores the returned result into ServerSettings.instance.
 */
package com.appbrain.a;

import app.cache.BackgroundTask;
import proto.ServerRequest;
import proto.ServerResponse;

final class ServerSettingsTask extends BackgroundTask {
    final ServerRequest request;

    ServerSettingsTask(ServerRequest request) {
        this.request = request;
    }

    @Override
    protected final void onPostExecute(Object o) {
        ServerResponse response = (ServerResponse) o;
        if (response != null && response.hasResult()) {
            // Only a response carrying a result updates the settings; failures leave them unchanged.
            ServerSettings.instance.store(response.getResult());
        }
    }

    @Override
    protected final Object doInBackground() {
        try {
            return AdServer.get().request(this.request);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
