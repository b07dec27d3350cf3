package com.appbrain.ads;

import app.cache.ExecutorHolder;

/**
 * Whether ads are on: the "enabled" server setting, on unless it says "false".
 */
final class AppConfig {
  private static final AppConfig instance = new AppConfig();

  static AppConfig get() {
    return instance;
  }

  boolean isEnabled() {
    // Only the exact text "false" turns ads off; any other value, or none, keeps them on.
    return !"false".equals(ExecutorHolder.get().getSettings().getString("enabled", "true"));
  }
}
