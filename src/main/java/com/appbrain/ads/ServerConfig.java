package com.appbrain.ads;

import com.appbrain.a.i0_2;

/**
 * The ad server's base URL: the first of the server table's ad server hosts, which the "adserver"
 * setting overrides.
 */
final class ServerConfig {
  static final String baseUrl = i0_2.b.toString();
}
