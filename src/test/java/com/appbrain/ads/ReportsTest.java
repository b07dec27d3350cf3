/*
 * Tests Reporter scheduling on the Robolectric main looper. Each batch sent is appended to
 * AdServer's reports list, which setUp clears. ReportTask sends a named count at once and sets a
 * repeat every 10 s. CountedSendTask sends a CountedRequest, limited by the reporter's remaining
 * count for its key when its flag is true, and its delay replaces the pending schedule. advance
 * moves the looper clock, which runs any delayed tasks that fall due.
 */
package com.appbrain.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appbrain.a.AdServer;

import java.time.Duration;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import proto.CountedRequest;
import proto.ReportBatch;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
  private final List<ReportBatch> sent = AdServer.get().reports;
  /**
   * Each test method gets a new Reporter, because JUnit builds a new test instance per method.
   */
  private final Reporter reporter = new Reporter();

  @Before
  public void setUp() {
    sent.clear();
  }

  private static void advance(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  @Test
  public void reportIsSentAndTheReporterRepeatsEveryTenSeconds() {
    new ReportTask(reporter, "shown", 3).run();
    assertEquals(1, sent.size());
    assertEquals("shown", sent.get(0).reports.get(0).name);
    assertEquals(3, sent.get(0).reports.get(0).count);
    advance(9);
    assertEquals(1, sent.size());
    // At the tenth second the repeat sends a batch with no reports, and the next one comes 10 s
    // later.
    advance(1);
    assertEquals(2, sent.size());
    assertEquals(0, sent.get(1).reports.size());
    advance(10);
    assertEquals(3, sent.size());
  }

  @Test
  public void countedRequestsStopAtZeroAndTheLastDelayReplacesTheSchedule() {
    // A count of 1 lets exactly one send through, so the second run sends nothing and leaves the
    // count at 0.
    reporter.counts.put("k", 1);
    CountedRequest counted = new CountedRequest("k", true);
    new CountedSendTask(reporter, counted, 1000).run();
    new CountedSendTask(reporter, counted, 1000).run();
    assertEquals(1, sent.size());
    assertEquals(counted, sent.get(0).requests.get(0));
    assertEquals(Integer.valueOf(0), reporter.counts.get("k"));

    // The false-flag request ignores the spent count, and the "free" key has no count entry, so
    // both are sent: 1 + 2 = 3 batches.
    new CountedSendTask(reporter, new CountedRequest("k", false), 1000).run();
    new CountedSendTask(reporter, new CountedRequest("free", true), 1000).run();
    assertEquals(3, sent.size());

    new ReportTask(reporter, "shown", 1).run();
    // This 2000 ms delay replaces the 10 s repeat the ReportTask set up.
    new CountedSendTask(reporter, new CountedRequest("free", true), 2000).run();
    sent.clear();
    advance(2);
    assertEquals(1, sent.size());
    // By 11 s the old schedule would have fired at 10 s, and the new one's next run would be at 2
    // + 10 = 12 s, so only one batch was sent.
    advance(9);
    assertEquals(1, sent.size());
  }
}
