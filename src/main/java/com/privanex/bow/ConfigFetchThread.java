/*
 * Runs remote config setup off the UI thread. It stores the FirebaseRemoteConfig instance on the
 * activity and builds a defaults map from the activity's current settings. It passes the map to
 * i(...), then registers a ConfigFetchListener through d().b(...) to apply the values.
 */
package com.privanex.bow;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

final class ConfigFetchThread extends Thread {
    final MainActivity activity;

    ConfigFetchThread(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            MainActivity mainActivity = this.activity;
            mainActivity.remoteConfig = FirebaseRemoteConfig.getInstance();
            // Defaults are taken from the fields as they stand when the thread runs, so those
            // fields must hold their starting values first.
            HashMap<String, Object> configDefaults = new HashMap<>();
            configDefaults.put("max_ad_content_rating", "G");
            configDefaults.put("interstitial_period", mainActivity.adIntervalMillis);
            configDefaults.put("show_ad_on_exit", "false");
            configDefaults.put("show_banner_for_children", "true");
            configDefaults.put("more_button_mode", mainActivity.moreButtonMode);
            configDefaults.put("home_interstitial_button_mode", mainActivity.homeInterstitialButtonMode);
            configDefaults.put("home_interstitial_offline_mode", mainActivity.homeInterstitialOfflineMode);
            configDefaults.put("home_banner_offline_mode", mainActivity.homeBannerOfflineMode);
            configDefaults.put("direct_button_mode", mainActivity.directButtonMode);
            mainActivity.remoteConfig.i(configDefaults);
            mainActivity.remoteConfig.d().b(new ConfigFetchListener(this));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
