package com.appbrain.a;

/** Contains the url configuration for the known servers */
public final class i0_2 {
  static final app.cache.F_2 a;
  static final app.cache.F_2 b;
  static final app.cache.F_2 c;
  public static final app.cache.F_2 d;
  static final app.cache.F_2 e;
  static final app.cache.F_2 f;

  static {
    // One string holds a comma-separated list of two hosts.
    app.cache.E_2 apiBuilder = app.cache.F_2.b("https://sdk.appbrain.com," + "https://sdk-b.apptornado.com");
    apiBuilder.l("pserver");
    apiBuilder.g("/api/pb?action=");
    apiBuilder.o("ppath");
    apiBuilder.c(8086);
    apiBuilder.b();
    a = apiBuilder.h();

    app.cache.E_2 adServerBuilder =
        app.cache.F_2.b("https://applift-a.apptornado.com," + "https://applift-b.apptornado.com");
    adServerBuilder.l("adserver");
    adServerBuilder.b();
    adServerBuilder.c(8092);
    b = adServerBuilder.h();

    // c starts from b through a(), so it keeps the two applift hosts, the "adserver" key and port
    // 8092, and adds only the path and the "ppath" key.
    app.cache.E_2 adApiBuilder = b.a();
    adApiBuilder.g("/api/pb?action=");
    adApiBuilder.o("ppath");
    c = adApiBuilder.h();

    /* Offerwall urls: */
    app.cache.E_2 offerwallServerBuilder = app.cache.F_2.b("https://applift-a.apptornado.com");
    offerwallServerBuilder.l("owserver");
    offerwallServerBuilder.b();
    offerwallServerBuilder.c(8092);
    app.cache.F_2 offerwallServer = offerwallServerBuilder.h();

    // d and e both start from offerwallServer, so they share its single host and port 8092 and
    // differ only in path and key.
    app.cache.E_2 offerwallBuilder = offerwallServer.a();
    offerwallBuilder.g("/offerwall/");
    offerwallBuilder.o("offer_url");
    d = offerwallBuilder.h();

    app.cache.E_2 noGooglePlayBuilder = offerwallServer.a();
    noGooglePlayBuilder.g("/no-google-play");
    noGooglePlayBuilder.o("noplaypath");
    e = noGooglePlayBuilder.h();

    app.cache.E_2 mediationBuilder = app.cache.F_2.b("https://mediation1.apptornado.com");
    mediationBuilder.l("medserver");
    mediationBuilder.g("/api/mediation?action=");
    mediationBuilder.b();
    mediationBuilder.c(8113);
    f = mediationBuilder.h();
  }
}
