/*
 * Tests three flows that run on one shared serial background queue: SharedRequestCache merging
 * identical requests and caching the result, ServerSettingsTask storing settings only from a
 * server answer, and InstallReferrerCache reading, saving and retrying the install referrer. setUp
 * clears the requests AdServer has recorded and the referrer preferences. tearDown removes the
 * stubbed answer and store details, then drains the queue so no leftover task reaches the next
 * test. Results come from background tasks and then from main-thread callbacks, so waitFor polls a
 * condition while idling the Robolectric main looper.
 */
package com.appbrain.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cache.AppContext;
import app.cache.Callback;
import app.cache.ExecutorHolder;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import proto.ServerRequest;
import proto.SourceType;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {
  @Before
  public void setUp() {
    AppContext.init(RuntimeEnvironment.getApplication());
    // Each test counts server calls from zero, so sizes like 1 count only its own requests.
    AdServer.get().requests.clear();
    // The saved referrer and the attempt count are reset before any InstallReferrerCache is built,
    // and commit writes them at once.
    ExecutorHolder.get().getPrefs().edit().remove("install_referrer").putInt("install_referrer_attempts", 0).commit();
  }

  @After
  public void tearDown() throws InterruptedException {
    AdServer.get().answer = null;
    InstallReferrerClient.storeDetails = null;
    // The queue is drained after the stubs are cleared, so any task still queued finds no answer
    // and no store details.
    drainQueue();
  }

  // Lets the shared serial queue finish, so no task is left running for the next test.
  static void drainQueue() throws InterruptedException {
    AtomicBoolean done = new AtomicBoolean();
    // The queue is serial, so this marker runs only after every task queued before it has
    // finished.
    ExecutorHolder.get().execute(() -> done.set(true));
    waitFor(done::get);
    // Sleeps up to 100 × 5 ms while the main looper has nothing queued, leaving time for the
    // finished tasks to post their callbacks, then idle runs whatever arrived.
    for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
      Thread.sleep(5);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Polls up to 500 times at 10 ms, about 5 s, running main-looper work each round so callbacks
   * can fire, and fails the test if the condition never holds.
   */
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(done.getAsBoolean());
  }

  @Test
  public void waitersShareOneRequestAndAFreshResultIsServedFromTheCache() throws Exception {
    AdServer.get().answer = Collections.singletonMap("ad", "1");
    List<Object> results = new ArrayList<>();
    SharedRequestCache.get().request(SourceType.DIRECT, 1, "shared.pkg", results::add);
    SharedRequestCache.get().request(SourceType.DIRECT, 1, "shared.pkg", results::add);
    waitFor(() -> results.size() == 2);
    // Both waiters get the very same object, and only one server request is made for the two
    // calls.
    assertSame(results.get(0), results.get(1));
    assertEquals(1, AdServer.get().requests.size());
    // The result is checked straight after the call with no wait, so a cached result must be
    // delivered at once and without a new server call.
    SharedRequestCache.get().request(SourceType.DIRECT, 1, "shared.pkg", results::add);
    assertSame(results.get(0), results.get(2));
    assertEquals(1, AdServer.get().requests.size());
  }

  @Test
  public void serverTaskKeepsOnlyAnAnswersSettings() throws Exception {
    // The answer is still null here, so this request reaches the server and is counted but brings
    // no settings.
    ServerSettingsTask noFill = new ServerSettingsTask(new ServerRequest("none"));
    noFill.execute();
    waitFor(() -> AdServer.get().requests.size() == 1);
    AdServer.get().answer = Collections.singletonMap("srv_key", "on");
    new ServerSettingsTask(new ServerRequest("settings")).execute();
    // Settings from the answer end up in the settings preferences, where srv_key reads "on".
    waitFor(() -> "on".equals(ExecutorHolder.get().getSettings().getString("srv_key", null)));
  }

  private static InstallReferrerCache newReferrer() throws Exception {
    // Reflection reaches the Context constructor from the test, so each test gets a new instance,
    // and loading starts as it is built.
    Constructor<InstallReferrerCache> constructor = InstallReferrerCache.class.getDeclaredConstructor(android.content.Context.class);
    constructor.setAccessible(true);
    return constructor.newInstance(RuntimeEnvironment.getApplication());
  }

  @Test
  public void installReferrerIsSavedFromTheStore() throws Exception {
    InstallReferrerClient.storeDetails = new ReferrerDetails("utm_source=test", 100, 200);
    InstallReferrerCache referrer = newReferrer();
    // loaded is a latch that drops to zero when loading ends, whether or not a referrer was found.
    waitFor(() -> referrer.loaded.getCount() == 0);
    InstallReferrerInfo details = referrer.awaitReferrer(1, TimeUnit.SECONDS);
    assertEquals("utm_source=test", details.referrer);
    assertEquals(100, details.clickTimestamp);
    assertEquals(200, details.installBeginTimestamp);
    // Besides being returned, the referrer string is saved under install_referrer.
    assertEquals("utm_source=test", ExecutorHolder.get().getPrefs().getString("install_referrer", null));
  }

  @Test
  public void unavailableReferrerIsTriedFiveTimesInAll() throws Exception {
    // The serial queue is held until a waiter is registered.
    CountDownLatch hold = new CountDownLatch(1);
    // This blocking task fills the serial queue, so the cache's loading cannot start before the
    // waiter below is added.
    ExecutorHolder.get().execute(() -> { try { hold.await(); } catch (InterruptedException ignored) { } });
    InstallReferrerCache referrer = newReferrer();
    List<Object> waiter = new ArrayList<>();
    referrer.waiters.add((Callback) waiter::add);
    hold.countDown();
    waitFor(() -> waiter.size() == 1);
    // With no store details the waiter receives null rather than a referrer.
    assertNull(waiter.get(0));
    assertNull(referrer.awaitReferrer(1, TimeUnit.SECONDS));
    // Five attempts in all are recorded after the failed load.
    assertEquals(5, ExecutorHolder.get().getPrefs().getInt(0, "install_referrer_attempts"));
    InstallReferrerCache again = newReferrer();
    waitFor(() -> again.loaded.getCount() == 0);
    // A new instance finishes loading without raising the count again once it has reached five.
    assertEquals(5, ExecutorHolder.get().getPrefs().getInt(0, "install_referrer_attempts"));
  }
}
