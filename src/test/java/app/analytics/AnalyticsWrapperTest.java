/*
 * Runs a single Robolectric test that calls AnalyticsWrapper against an R0_2 service and then
 * reads back what the service recorded. The test covers events, default parameters, sessions, user
 * and conditional properties, consent, the current screen and the app ids, in one ordered
 * sequence.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.R0_2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsWrapperTest {
  /**
   * Builds a one-entry bundle so each call under test gets a small, known payload.
   */
  private static Bundle bundle(String key, String value) {
    Bundle b = new Bundle();
    b.putString(key, value);
    return b;
  }

  @Test
  public void forwardsEachCallToTheService() {
    // The "1:app" value given here is the one getGmpAppId must return at the end.
    R0_2 service = new R0_2("1:app");
    AnalyticsWrapper analytics = new AnalyticsWrapper(service);

    // Defaults are set before the event, and the event's params later hold both "bow" and the
    // default "d", so defaults are merged into logged events.
    analytics.setDefaultParameters(bundle("d", "1"));
    analytics.logEvent("app", "shot", bundle("bow", "2"));
    Bundle event = service.events.get(0);
    assertEquals("shot", event.getString("name"));
    assertEquals("2", event.getBundle("params").getString("bow"));
    assertEquals("1", event.getBundle("params").getString("d"));
    assertEquals("1", analytics.getDefaultParameters(null).getString("d"));

    analytics.beginSession("s");
    assertTrue(service.sessions.containsKey("s"));
    analytics.endSession("s");
    assertFalse(service.sessions.containsKey("s"));

    analytics.setUserProperty("gold", "app", "tier");
    assertEquals("gold", analytics.getUserProperties("app", "tier", false).get("tier"));
    analytics.setConditionalProperty("app", "c", bundle("v", "x"));
    assertEquals(1, analytics.getConditionalProperties("app", "c").size());

    // The default and the explicit consent use the same key, and the service ends with "granted",
    // so the later setConsent wins.
    analytics.setConsentDefaults(bundle("ads", "denied"));
    analytics.setConsent(bundle("ads", "granted"));
    assertEquals("granted", service.consent.getString("ads"));

    // get() returns the activity without driving its lifecycle, which is enough to pass as the
    // screen's owner.
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    analytics.setCurrentScreen(activity, "menu", "Menu");
    assertEquals("menu", analytics.getCurrentScreenName());
    assertEquals("Menu", analytics.getCurrentScreenClass());

    assertEquals(analytics.getAppInstanceId(), analytics.getCachedAppInstanceId());
    assertEquals("1:app", analytics.getGmpAppId());
  }
}
