/*
 * Copies remote config values onto MainActivity fields and live ad objects when d(...) is called
 * with a task whose m() returns true; otherwise it does nothing. Values are applied one after
 * another. Reads in their own try blocks fail alone, but a failure in an unguarded read ends the
 * rest of the update.
 */
package com.privanex.bow;

final class ConfigFetchListener implements g1.d_2 {
    final ConfigFetchThread owner;

    ConfigFetchListener(ConfigFetchThread configFetchThread) {
        this.owner = configFetchThread;
    }

    @Override
    public final void d(g1.i_2 task) {
        ConfigFetchThread thread = this.owner;
        if (task.m()) {
            try {
                MainActivity mainActivity = thread.activity;
                String maxAdContentRating = mainActivity.remoteConfig.h("max_ad_content_rating");
                // The rating changes only while consentMode is below 3, and only to one of the
                // four listed values; any other string leaves it as it was. A null value throws in
                // the switch, and the outer catch ends the whole update.
                if (mainActivity.consentMode < 3) {
                    switch (maxAdContentRating) {
                        case "G":
                            mainActivity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            mainActivity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            mainActivity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            mainActivity.maxAdContentRating = "MA";
                            break;
                    }
                }

                try {
                    // The key is built from the current interval, so 60000 looks up
                    // "interstitial_period_60000". Only values from 1 to 300000 are kept, so 0,
                    // negatives or 400000 leave the interval unchanged.
                    long parameterValue = mainActivity.remoteConfig.getLong("interstitial_period_" + Long.toString(mainActivity.adIntervalMillis));
                    if (parameterValue > 0 && parameterValue <= 300000) {
                        mainActivity.adIntervalMillis = parameterValue;
                    }
                } catch (Exception ignored) {}

                if (mainActivity.remoteConfig.getBoolean("show_ad_on_exit")) {
                    mainActivity.applyAdOnExit();
                    // The layer is shown only if the scene exists, is not ready and is not already
                    // showing, so show is not called twice.
                    if (mainActivity.adsScene != null && !mainActivity.adsScene.isAdReady() && !mainActivity.adsScene.adLayer.isShowing()) {
                        mainActivity.adsScene.adLayer.show();
                    }
                }
                if (!mainActivity.remoteConfig.getBoolean("show_banner_for_children")) {
                    mainActivity.applyNoBannerForChildren();
                    // Ads are hidden only when consentMode is exactly 3.
                    if (mainActivity.consentMode == 3) {
                        mainActivity.hideAds();
                    }
                }

                try {
                    // Casting the long to int wraps values that lie outside int range.
                    mainActivity.moreButtonMode = (int) mainActivity.remoteConfig.getLong("more_button_mode");
                } catch (Exception ignored) {}

                try {
                    mainActivity.homeInterstitialButtonMode = (int) mainActivity.remoteConfig.getLong("home_interstitial_button_mode");
                    // This pushes the new mode into an existing ad layer; if adsScene isn't built
                    // yet, only the field changes.
                    if (mainActivity.adsScene != null) {
                        mainActivity.adsScene.adLayer.setButtonMode(mainActivity.homeInterstitialButtonMode);
                    }
                } catch (Exception ignored) {}

                try {
                    mainActivity.homeInterstitialOfflineMode = (int) mainActivity.remoteConfig.getLong("home_interstitial_offline_mode");
                    if (mainActivity.adsScene != null) {
                        mainActivity.adsScene.adLayer.setOfflineMode(mainActivity.homeInterstitialOfflineMode);
                    }
                } catch (Exception ignored) {}

                try {
                    mainActivity.homeBannerOfflineMode = (int) mainActivity.remoteConfig.getLong("home_banner_offline_mode");
                    if (mainActivity.interstitialController != null) {
                        mainActivity.interstitialController.setBannerMode(mainActivity.homeBannerOfflineMode);
                    }
                } catch (Exception ignored) {}

                // This read is unguarded, but as the last step its failure only leaves this field
                // unchanged.
                mainActivity.directButtonMode = (int) mainActivity.remoteConfig.getLong("direct_button_mode");
            } catch (Exception ignored) {}
        }
    }
}
