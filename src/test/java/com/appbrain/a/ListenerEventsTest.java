/*
 * Tests how ListenerRegistry delivers numbered events on the main thread to a registered
 * AdListener, which the test logs as text. Each test registers a listener under an id, posts
 * events with events(), and then checks the log. It shows that repeated events are reported once,
 * that a listener is removed after a finishing sequence and ignores later events, and that one
 * event code before any presentation is reported as a failure.
 */
package com.appbrain.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import api.AdError;
import api.AdListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerEventsTest {
  private final StringBuilder log = new StringBuilder();
  private final AdListener listener = new AdListener() {
    @Override public void onPresented() { log.append("presented "); }
    @Override public void onClick() { log.append("click "); }
    @Override public void onDismissed(boolean clicked) { log.append("dismissed:" + clicked + " "); }
    @Override public void onFailed(AdError error) { log.append("failed "); }
  };

  /**
   * Every event is posted first and the looper runs once afterwards, so all of them are delivered
   * in posting order.
   */
  private static void events(int id, int... events) {
    for (int event : events) {
      ListenerRegistry.post(id, event);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void offerClickOpensItAndReportsTheClickOnce() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new ListenerRegistration(7, listener).run();
    events(7, 1);
    OfferScreen host = new OfferScreen() {
      @Override public Activity getActivity() { return activity; }
      @Override public int getListenerId() { return 7; }
      @Override public void close() { ListenerRegistry.post(7, 2); }
    };
    // Clicking the offer starts an activity for its URL and records "wall" as the click source for
    // the package in TrackedClicks.
    new OfferClickListener(host, new AppOffer("com.example.app", "https://127.0.0.1/offer", "tok", 3, true), "wall")
        .onClick(null);
    events(7, 4);
    assertEquals("https://127.0.0.1/offer", shadowOf(activity).getNextStartedActivity().getDataString());
    assertEquals("wall", TrackedClicks.instance.clicks.get("com.example.app")[0]);
    assertEquals("presented click dismissed:true ", log.toString());
  }

  @Test
  public void presentedAndClickedOnceAndClosedBeforePresentationFails() {
    new ListenerRegistration(8, listener).run();
    // The repeated codes yield one presented and one click callback, and the sequence ends with
    // dismissed:true.
    events(8, 1, 1, 4, 4, 3);
    assertEquals("presented click dismissed:true ", log.toString());
    // After that sequence the listener is removed, so the later event adds nothing to the log.
    assertNull(ListenerRegistry.listeners.get(8));
    events(8, 1);
    assertEquals("presented click dismissed:true ", log.toString());

    log.setLength(0);
    new ListenerRegistration(9, listener).run();
    // Code 2, with no presentation before it, makes the listener report onFailed and removes it.
    events(9, 2);
    assertEquals("failed ", log.toString());
    assertNull(ListenerRegistry.listeners.get(9));
  }
}
