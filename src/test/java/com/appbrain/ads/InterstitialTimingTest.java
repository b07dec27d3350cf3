/*
 * Tests InterstitialTiming against settings and saved times. intldint is the interval in seconds,
 * intldsam decides whether a show is allowed ("1" allows, "0" refuses), and enabled switches
 * interstitials off. The last show times are kept in preferences as milliseconds. setUp writes
 * these with commit, so each test starts with the times zeroed, the interval at 60 s and every
 * check passing.
 */
package com.appbrain.ads;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import app.cache.AppContext;
import app.cache.ExecutorHolder;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTimingTest {
  @Before
  public void setUp() {
    AppContext.init(RuntimeEnvironment.getApplication());
    ExecutorHolder.get().getSettings().edit().putString("intldint", "60").putString("intldsam", "1")
        .putString("enabled", "true").remove("offerwall").commit();
    ExecutorHolder.get().getPrefs().edit().putLong("last_intload_time", 0).putLong("last_offer_time", 0).commit();
  }

  private static void setLast(String key, long time) {
    SharedPreferences.Editor editor = ExecutorHolder.get().getPrefs().edit();
    editor.putLong(key, time);
    // commit writes at once, so the next canShowInterstitial call reads the new time.
    editor.commit();
  }

  @Test
  public void interstitialWaitsForTheInterval() {
    long now = System.currentTimeMillis();
    // 30 s ago is within the 60 s interval, so showing is refused, while 61 s ago is past it and
    // showing is allowed.
    setLast("last_intload_time", now - 30_000);
    assertFalse(InterstitialTiming.canShowInterstitial(InterstitialTiming.getInterstitialTiming()));
    setLast("last_intload_time", now - 61_000);
    assertTrue(InterstitialTiming.canShowInterstitial(InterstitialTiming.getInterstitialTiming()));
  }

  @Test
  public void futureTimestampIsResetAndProbabilityAndSwitchApply() {
    // A time an hour in the future is reset to 0 and showing is allowed.
    setLast("last_intload_time", System.currentTimeMillis() + 3_600_000);
    assertTrue(InterstitialTiming.canShowInterstitial(InterstitialTiming.getInterstitialTiming()));
    assertEquals(0L, ExecutorHolder.get().getPrefs().getLong("last_intload_time", -1));

    ExecutorHolder.get().getSettings().edit().putString("intldsam", "0").commit();
    // With intldsam at "0" showing is refused even though the interval has passed.
    assertFalse(InterstitialTiming.canShowInterstitial(InterstitialTiming.getInterstitialTiming()));
    ExecutorHolder.get().getSettings().edit().putString("intldsam", "1").putString("enabled", "false").commit();
    // With enabled set to "false", the call returns false even when passed a null timing.
    assertFalse(InterstitialTiming.canShowInterstitial(null));
  }

  @Test
  public void offerSavesBothTimesAndThenWaitsADay() {
    InterstitialTiming timing = new InterstitialTiming();
    // An allowed offer saves the given 1234 as last_intload_time and the current clock as
    // last_offer_time.
    assertTrue(timing.tryShowOffer(InterstitialTiming.getOfferwallTiming(), 1234L));
    assertEquals(1234L, ExecutorHolder.get().getPrefs().getLong("last_intload_time", -1));
    assertTrue(ExecutorHolder.get().getPrefs().getLong("last_offer_time", 0) > 0);
    // A second offer right after is refused and leaves last_intload_time at 1234.
    assertFalse(timing.tryShowOffer(InterstitialTiming.getOfferwallTiming(), 5678L));
    assertEquals(1234L, ExecutorHolder.get().getPrefs().getLong("last_intload_time", -1));
  }
}
