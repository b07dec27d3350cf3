package com.appbrain.ads;

import com.appbrain.a.ServerTable;

/**
 * The ad server's base URL: the first of the server table's ad server hosts, which the "adserver"
 * setting overrides.
 */
final class ServerConfig {
  /**
   * Read once when the class loads; later changes are not seen.
   */
  static final String baseUrl = ServerTable.adServer.toString();
}
