package com.appbrain.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.cache.ExecutorHolder;

/**
 * Saves the install referrer once the connection is set up, then lets A0_2 deliver it or try
 * again.
 */
final class B0_2 implements InstallReferrerStateListener {
    final D0_2 a;
    final InstallReferrerClient b;
    final Context c;

    B0_2(D0_2 cache, InstallReferrerClient client, Context context) {
        this.a = cache;
        this.b = client;
        this.c = context;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                ReferrerDetails details = b.getInstallReferrer();
                SharedPreferences.Editor edit = ExecutorHolder.get().getPrefs().edit();
                edit.putString("install_referrer", details.getInstallReferrer());
                edit.putInt("referrer_click_timestamp", (int) details.getReferrerClickTimestampSeconds());
                edit.putInt("install_begin_timestamp", (int) details.getInstallBeginTimestampSeconds());
                ExecutorHolder.applyEditor(edit);
            } catch (Exception e) {
                androidx.core.content.k_2.d("read installref", e);
            }
            b.endConnection();
        }
        ExecutorHolder.get().execute(new A0_2(a, c));
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
