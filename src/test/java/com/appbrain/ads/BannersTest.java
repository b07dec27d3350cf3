/*
 * Tests SingleAppBanner: which layout and style it picks for an ad and a size, the keys it gives
 * its views, and taps that open the store page. create wraps one AdItem in an AdResponse and keeps
 * whatever SingleAppBanner.create passes to its callback. A key starts with the item's "p_"
 * prefix, then a number and "&home&". A tap must start an activity whose URI carries the package
 * as id and the key as referrer.
 */
package com.appbrain.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.AppContext;
import app.cache.DisplayUtils;
import app.cache.ExecutorHolder;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannersTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    AppContext.init(app);
    // Density is set up before any view is built, so views can be sized.
    DisplayUtils.initDensity(app);
  }

  private SingleAppBanner create(int type, String imageUrl, int index) {
    AdItem item = new AdItem(new AppDetails("com.example.game", "Game", "Fun", ""),
        "click", "track", imageUrl, "p_");
    // A one-slot array lets the lambda store the value. If the callback has not run by the return,
    // the cast of "not called" throws, so create expects the callback to run before it returns.
    Object[] result = {"not called"};
    SingleAppBanner.create(value -> result[0] = value, app,
        new AdRequest(type, 2, new AdSpec("home"), "x"),
        new AdResponse(Collections.singletonList(item), index, false));
    return (SingleAppBanner) result[0];
  }

  private void assertStoreOpened(String key) {
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals("com.example.game", intent.getData().getQueryParameter("id"));
    assertEquals(key, intent.getData().getQueryParameter("referrer"));
  }

  @Test
  public void rowBannerOpensTheStorePageOnTap() {
    BannerItem item = create(0, "", 0).createView(320, 50);
    // Row layout: child 0 is the tappable area, and child 1 holds the buttons, the first of which
    // is an offer text that stays hidden until a tap.
    assertTrue(item.key.startsWith("p_4098&home&"));
    ViewGroup row = (ViewGroup) item.view;
    ViewGroup buttonLayout = (ViewGroup) row.getChildAt(1);
    TextView offer = (TextView) buttonLayout.getChildAt(0);
    assertEquals(View.GONE, offer.getVisibility());
    row.getChildAt(0).performClick();
    assertEquals(View.VISIBLE, offer.getVisibility());
    assertStoreOpened(item.key);
  }

  @Test
  public void styleFollowsTheImageAndSizeAndMissingItemsGiveNull() {
    for (int i = 0; i < 20; i++) {
      String key = create(3, "", 0).createView(320, 50).key;
      // The key number less 4096, divided by 1000, gives the style. "p_4098&" gives (4098 − 4096)
      // / 1000 = 0, and "p_7096&" gives 3. The loop runs 20 times because the style may differ
      // between calls, and without an image each one must fall in 0 to 2.
      int style = (Integer.parseInt(key.substring(2, key.indexOf('&'))) - 4096) / 1000;
      assertTrue(key, style >= 0 && style < 3);
    }
    // Any non-empty image URL selects the image styles. Loopback port 1 is not expected to answer,
    // so the key is all that is checked.
    SingleAppBanner banner = create(3, "http://127.0.0.1:1/i.png", 0);
    assertTrue(banner.createView(320, 50).key.startsWith("p_7096&"));
    assertTrue(banner.createView(100, 200).key.startsWith("p_11096&"));
    // A 40 × 20 area fits no layout and gives null. Indices 1 and −1 fall outside the one-item
    // list and also give null.
    assertNull(banner.createView(40, 20));
    assertNull(create(0, "", 1));
    assertNull(create(0, "", -1));
  }

  @Test
  public void largeBannerShowsTheOfferTextOnTap() {
    BannerItem item = create(3, "http://127.0.0.1:1/i.png", 0).createView(320, 50);
    // In the large layout, child 2 of the top group hides and child 3, the offer, shows once the
    // top group is tapped.
    ViewGroup top = (ViewGroup) ((ViewGroup) item.view).getChildAt(0);
    View smaller = top.getChildAt(2);
    View offer = top.getChildAt(3);
    top.performClick();
    assertEquals(View.GONE, smaller.getVisibility());
    assertEquals(View.VISIBLE, offer.getVisibility());
    offer.performClick();
    assertStoreOpened(item.key);
  }

  @Test
  public void relativeImagePathIsFetchedFromTheAdServerTheSettingNames() throws Exception {
    BlockingQueue<String> requests = new LinkedBlockingQueue<>();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      requests.add(exchange.getRequestURI().getPath());
      // A 404 with no body is enough, since only the requested path is checked.
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
    });
    server.start();
    ExecutorHolder.get().getSettings().edit()
        .putString("adserver", "http://127.0.0.1:" + server.getAddress().getPort()).apply();
    try {
      create(3, "/img/banner.png", 0).createView(320, 50);
      // The relative path is fetched from the adserver setting, with "=h" and the view height
      // appended: a 320 × 50 view asks for "/img/banner.png=h50".
      assertEquals("/img/banner.png=h50", requests.poll(10, TimeUnit.SECONDS));
    } finally {
      server.stop(0);
      ExecutorHolder.get().getSettings().edit().remove("adserver").apply();
    }
  }

  @Test
  public void iconBannerClicksItsButtonFromAnywhere() {
    BannerItem item = create(0, "", 0).createView(100, 200);
    // The 100 × 200 size without an image gives key number 11098, and a tap anywhere on the view
    // opens the store.
    assertTrue(item.key.startsWith("p_11098&"));
    item.view.performClick();
    assertStoreOpened(item.key);
  }
}
