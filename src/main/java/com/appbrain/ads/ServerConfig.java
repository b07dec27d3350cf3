package com.appbrain.ads;

import app.cache.ExecutorHolder;

/**
 * The ad server's base URL, the first of the "adserver" setting's hosts; empty when unset.
 */
final class ServerConfig {
  static final String baseUrl = ExecutorHolder.get().getSettings().getString("adserver", "").split(",")[0];
}
