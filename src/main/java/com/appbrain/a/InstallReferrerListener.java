/*
 * Handles the outcome of the install referrer connection. On an OK response it stores the referrer
 * string and the click and install-begin times, in seconds, in the library prefs and then ends the
 * connection. Whatever the response code, it then queues an InstallReferrerLoader on the shared
 * ExecutorHolder queue.
 */
package com.appbrain.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.cache.ExecutorHolder;

/**
 * Saves the install referrer once the connection is set up, then lets InstallReferrerLoader deliver
 * it or try again.
 */
final class InstallReferrerListener implements InstallReferrerStateListener {
    final InstallReferrerCache cache;
    final InstallReferrerClient client;
    final Context context;

    InstallReferrerListener(InstallReferrerCache cache, InstallReferrerClient client, Context context) {
        this.cache = cache;
        this.client = client;
        this.context = context;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Any other response code skips saving and skips endConnection, but still reaches the
        // loader below.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = client.getInstallReferrer();
                SharedPreferences.Editor edit = ExecutorHolder.get().getPrefs().edit();
                edit.putString("install_referrer", details.getInstallReferrer());
                // The seconds values are longs cast to int before being stored.
                edit.putInt("referrer_click_timestamp", (int) details.getReferrerClickTimestampSeconds());
                edit.putInt("install_begin_timestamp", (int) details.getInstallBeginTimestampSeconds());
                ExecutorHolder.applyEditor(edit);
            } catch (Exception e) {
                androidx.core.content.k_2.d("read installref", e);
            }
            client.endConnection();
        }
        ExecutorHolder.get().execute(new InstallReferrerLoader(cache, context));
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
