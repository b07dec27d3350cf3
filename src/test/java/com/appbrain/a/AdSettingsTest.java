/*
 * Tests ad settings read from manifest meta-data, background-time tracking and event dispatch in
 * com.appbrain.a. settingsWithMeta puts a single meta-data entry into the shadow package info,
 * reruns the private AppProperties.init through reflection so the new metadata is read, and builds
 * AdSettings through its private constructor. tearDown drains the server-request queue after each
 * test, so requests queued during one test are dealt with before the next begins.
 */
package com.appbrain.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import app.cache.AppContext;
import app.cache.AppProperties;
import app.cache.ExecutorHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() throws InterruptedException {
    ServerRequestsTest.drainQueue();
  }

  @Before
  public void setUp() {
    AppContext.init(app);
  }

  /**
   * Accepts only String or Boolean values; any other type fails the cast.
   */
  private AdSettings settingsWithMeta(String key, Object value) throws Exception {
    Bundle meta = new Bundle();
    if (value instanceof String) {
      meta.putString(key, (String) value);
    } else {
      meta.putBoolean(key, (Boolean) value);
    }
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData = meta;
    Method init = AppProperties.class.getDeclaredMethod("init");
    init.setAccessible(true);
    init.invoke(null);
    Constructor<AdSettings> constructor = AdSettings.class.getDeclaredConstructor();
    constructor.setAccessible(true);
    return constructor.newInstance();
  }

  @Test
  public void adSettingsComeFromTheManifest() throws Exception {
    // "medium" maps to border size 2, and an unknown value such as "huge" falls back to 0.
    assertEquals(2, settingsWithMeta("appbrain.border_size", "medium").getBorderSize());
    assertEquals(0, settingsWithMeta("appbrain.border_size", "huge").getBorderSize());
    assertTrue(settingsWithMeta("appbrain.child_directed", true).isChildDirected());
  }

  @Test
  public void backgroundTimeIsNotedOnlyAfterTwoBackgroundChecks() {
    // The time is reset to 0, so any later non-zero value must come from this test.
    ExecutorHolder.get().getPrefs().edit().putLong("last_background_time", 0).commit();
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    BackgroundCheck check = new BackgroundCheck();
    // The window has focus at the first check, so no background time is recorded.
    controller.windowFocusChanged(true);
    check.check(controller.get());
    controller.windowFocusChanged(false);
    // One check after focus is lost is not enough; the time stays 0.
    check.check(controller.get());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, ExecutorHolder.get().getPrefs().getLong("last_background_time", 0));
    // A second check without focus records the background time.
    check.check(controller.get());
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ExecutorHolder.get().getPrefs().getLong("last_background_time", 0) > 0);
  }

  @Test
  public void eventDispatcherHandsOnlyKnownEvents() {
    List<Object> handled = new ArrayList<>();
    h0.o_2 first = new h0.o_2();
    h0.f_2 second = new h0.f_2();
    KnownEventDispatcher dispatcher = new KnownEventDispatcher();
    dispatcher.dispatch(first, handled::add);
    dispatcher.dispatch(second, handled::add);
    // An anonymous K_2 subtype is not one of the known event classes, so it is never handed on;
    // only the first two events reach the handler.
    dispatcher.dispatch(new e0.K_2() { }, handled::add);
    assertEquals(List.of(first, second), handled);
  }
}
