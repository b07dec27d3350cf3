package com.appbrain.a;

/** Contains the url configuration for the known servers */
public final class ServerTable {
  static final app.cache.ConfigUrls api;
  public static final app.cache.ConfigUrls adServer;
  static final app.cache.ConfigUrls adApi;
  public static final app.cache.ConfigUrls offerwall;
  static final app.cache.ConfigUrls noGooglePlay;
  static final app.cache.ConfigUrls mediation;

  static {
    // One string holds a comma-separated list of two hosts.
    app.cache.ConfigBuilder apiBuilder = app.cache.ConfigUrls.builder("https://sdk.appbrain.com," + "https://sdk-b.apptornado.com");
    apiBuilder.setUrlOverride("pserver");
    // api and adApi share this path and its "ppath" key but use different hosts.
    apiBuilder.setFallbackUrl("/api/pb?action=");
    apiBuilder.setFallbackOverride("ppath");
    // Versions differ per server: 8086 here, 8092 for adServer and the offerwall hosts, 8113 for
    // mediation.
    apiBuilder.setVersion(8086);
    apiBuilder.enableSkipCache();
    api = apiBuilder.build();

    app.cache.ConfigBuilder adServerBuilder =
        app.cache.ConfigUrls.builder("https://applift-a.apptornado.com," + "https://applift-b.apptornado.com");
    adServerBuilder.setUrlOverride("adserver");
    adServerBuilder.enableSkipCache();
    adServerBuilder.setVersion(8092);
    adServer = adServerBuilder.build();

    // adApi starts from adServer through toBuilder(), so it keeps the two applift hosts, the
    // "adserver" key and port 8092, and adds only the path and the "ppath" key.
    app.cache.ConfigBuilder adApiBuilder = adServer.toBuilder();
    adApiBuilder.setFallbackUrl("/api/pb?action=");
    adApiBuilder.setFallbackOverride("ppath");
    adApi = adApiBuilder.build();

    /* Offerwall urls: */
    app.cache.ConfigBuilder offerwallServerBuilder = app.cache.ConfigUrls.builder("https://applift-a.apptornado.com");
    offerwallServerBuilder.setUrlOverride("owserver");
    offerwallServerBuilder.enableSkipCache();
    offerwallServerBuilder.setVersion(8092);
    // offerwallServer itself is not kept; it only seeds offerwall and noGooglePlay.
    app.cache.ConfigUrls offerwallServer = offerwallServerBuilder.build();

    // offerwall and noGooglePlay both start from offerwallServer, so they share its single host
    // and port 8092 and differ only in path and key.
    app.cache.ConfigBuilder offerwallBuilder = offerwallServer.toBuilder();
    offerwallBuilder.setFallbackUrl("/offerwall/");
    offerwallBuilder.setFallbackOverride("offer_url");
    offerwall = offerwallBuilder.build();

    app.cache.ConfigBuilder noGooglePlayBuilder = offerwallServer.toBuilder();
    noGooglePlayBuilder.setFallbackUrl("/no-google-play");
    noGooglePlayBuilder.setFallbackOverride("noplaypath");
    noGooglePlay = noGooglePlayBuilder.build();

    // mediation is built on its own, with one host and no fallback override key.
    app.cache.ConfigBuilder mediationBuilder = app.cache.ConfigUrls.builder("https://mediation1.apptornado.com");
    mediationBuilder.setUrlOverride("medserver");
    mediationBuilder.setFallbackUrl("/api/mediation?action=");
    mediationBuilder.enableSkipCache();
    mediationBuilder.setVersion(8113);
    mediation = mediationBuilder.build();
  }
}
