/*
 * Tests the offerwall screen built inside a Robolectric activity, with AppProperties reinitialized
 * through reflection before each test. createView returns a layout with the WebView as child 0 and
 * a loading overlay as child 1; the test reaches the page's JavaScript bridge and chrome client
 * through the shadow WebView. It checks the URL that gets loaded, the progress point at which the
 * overlay hides, that closing through the bridge finishes the activity, and the behavior without
 * the Play Store or without options.
 */
package com.appbrain.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.cache.AppContext;
import app.cache.AppProperties;

import java.lang.reflect.Method;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import proto.SourceType;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
  private Activity activity;

  @After
  public void tearDown() throws InterruptedException {
    ServerRequestsTest.drainQueue();
  }

  @Before
  public void setUp() throws Exception {
    AppContext.init(RuntimeEnvironment.getApplication());
    Method init = AppProperties.class.getDeclaredMethod("init");
    init.setAccessible(true);
    init.invoke(null);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * Options are stored under "intlop" only when given, and the source's number goes under "src".
   */
  private static Bundle args(SourceType source, String options) {
    Bundle bundle = new Bundle();
    if (options != null) {
      bundle.putSerializable("intlop", new OfferwallOptions(options));
    }
    bundle.putInt("src", source.getNumber());
    return bundle;
  }

  @Test
  public void offerwallLoadsItsPageAndHidesTheOverlayOnProgress() throws Exception {
    OfferwallScreen wall = new OfferwallScreen(() -> activity);
    ViewGroup layout = (ViewGroup) wall.createView(args(SourceType.DIRECT, "opts"), null);
    WebView web = (WebView) layout.getChildAt(0);
    View overlay = layout.getChildAt(1);
    ShadowWebView shadow = shadowOf(web);
    // The page URL is loaded asynchronously, so the looper is polled up to 500 times, 10 ms apart.
    for (int i = 0; i < 500 && shadow.getLastLoadedUrl() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // The loaded URL is the offerwall server address with a data query parameter.
    assertTrue(shadow.getLastLoadedUrl().startsWith(ServerTable.offerwall + "?data="));
    assertTrue(wall.countsAsShown());

    OfferwallBridge bridge = (OfferwallBridge) shadow.getJavascriptInterface("adApi");
    assertEquals("opts", bridge.getOptions());

    OfferwallChromeClient progress = (OfferwallChromeClient) shadow.getWebChromeClient();
    // At progress 20 the overlay stays visible; it is hidden only once progress passes 20, here at
    // 21.
    progress.onProgressChanged(web, 20);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, overlay.getVisibility());
    progress.onProgressChanged(web, 21);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, overlay.getVisibility());

    // Closing through the bridge finishes the host activity.
    bridge.close();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void offerwallWithoutPlayStoreOrOptions() {
    OfferwallScreen wall = new OfferwallScreen(() -> activity);
    ViewGroup layout = (ViewGroup) wall.createView(args(SourceType.NO_PLAY_STORE, "o"), null);
    OfferwallBridge bridge = (OfferwallBridge) shadowOf((WebView) layout.getChildAt(0)).getJavascriptInterface("adApi");
    // With the NO_PLAY_STORE source, tracking is not allowed and the screen does not count as
    // shown.
    assertFalse(bridge.isTrackingAllowed());
    assertFalse(wall.countsAsShown());
    // Without options, createView returns null instead of a layout.
    assertNull(new OfferwallScreen(() -> activity).createView(args(SourceType.DIRECT, null), null));
  }
}
