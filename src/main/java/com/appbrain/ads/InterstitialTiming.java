/*
 * Decides whether an interstitial or offer may load, using a minimum interval since a stored
 * timestamp and a random sampling probability, both read from settings by key. checkTiming holds
 * the rule, and tryShowOffer also records both timestamps in shared preferences when it passes.
 */
package com.appbrain.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.ExecutorHolder;
import app.cache.PersistentPrefs;
import errors.LoadException;
import proto.TimingConfig;
import proto.TimingConfigBuilder;
import settings.SettingsLoader;
import settings.SettingsResult;

import java.io.IOException;

/**
 * Holds the logic of how long to wait before displaying an interstitial.
 */
public final class InterstitialTiming {
  /**
   * Wraps both values from SettingsLoader; a LoadException becomes an IllegalStateException
   * without message or cause.
   */
  static AdvertisingIdInfo loadAdvertisingId(Context context) throws IOException {
    try {
      SettingsResult settingsResult = SettingsLoader.load(context);
      return new AdvertisingIdInfo(settingsResult.first(),
          settingsResult.second());
    } catch (LoadException e) {
      throw new IllegalStateException();
    }
  }

  private static TimingConfig buildTiming(String delayKey, int defaultDelay, String probabilityKey) {
    int confWindow = Constants.marker;
    // The setting is multiplied by 1000, so the offerwall default of 86400 gives 86,400,000 ms; a
    // probability of 1.0 always passes, since Math.random() is below 1.
    long intervalMs = Parsing.getLong(defaultDelay, delayKey) * 1000L;
    double probability = Parsing.getDouble(probabilityKey, 1.0);
    TimingConfigBuilder builder = TimingConfig.newBuilder();
    builder.setDelayMs(intervalMs);
    builder.setProbability(probability);
    return builder.build();
  }

  public static boolean canShowInterstitial(TimingConfig timing) {
    return checkTiming("last_intload_time", timing);
  }

  /**
   * Fails whenever the app config is disabled or Utils is not ready, and passes a null timing at
   * once. A stored time in the future is reset to 0 and the interval check is skipped; otherwise a
   * load within the interval fails, for example interval 60000 ms with the last load 30 s ago.
   * Anything that gets this far passes with the configured probability.
   */
  private static boolean checkTiming(String baseKey, TimingConfig timing) {
    if (AppConfig.get().isEnabled() && Utils.isReady()) {
      if (timing == null) {
        return true;
      }
      int confWindow = Constants.marker;
      PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
      long lastTimestamp = prefs.getLong(baseKey, 0L);
      long now = System.currentTimeMillis();
      if (lastTimestamp > now) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(baseKey, 0L);
        ExecutorHolder.commit(editor);
      } else {
        long threshold = now - timing.getIntervalMs();
        if (lastTimestamp > threshold) {
          return false;
        }
      }

      double check = Math.random();
      if (check < timing.getProbability()) {
        return true;
      }
    }
    return false;
  }

  public static TimingConfig getInterstitialTiming() {
    return buildTiming("intldint", 0, "intldsam");
  }

  public static TimingConfig getOfferwallTiming() {
    return buildTiming("offerwall", 60 * 60 * 24, "intshsam");
  }

  /**
   * Synchronized so that the check and the write of both keys happen together per instance; it
   * tests last_offer_time but also stamps last_intload_time with the caller's now.
   */
  synchronized boolean tryShowOffer(TimingConfig timing, long now) {
    boolean shouldFetch = checkTiming("last_offer_time", timing);
    if (shouldFetch) {
      int confWindow = Constants.marker;
      SharedPreferences.Editor editor = ExecutorHolder.get().getPrefs().edit();
      editor.putLong("last_intload_time", now);
      editor.putLong("last_offer_time", System.currentTimeMillis());
      ExecutorHolder.commit(editor);
    }
    return shouldFetch;
  }
}
