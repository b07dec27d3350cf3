package com.appbrain.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import com.appbrain.a.AdServer;
import proto.ReportBatch;
import proto.ReportBatchBuilder;

/**
 * Sends report batches to the server and runs the next send after a delay.
 */
final class Reporter {
  /**
   * The handler is on the main looper, so every delayed send runs on the UI thread.
   */
  private static final Handler handler = new Handler(Looper.getMainLooper());

  /** Sends left per counted request key; a key without an entry is not limited. */
  final Map<String, Integer> counts = new HashMap<>();
  private final Runnable next = new DelayedReporter(this);

  static ReportBatchBuilder newBatch() {
    return ReportBatch.newBuilder();
  }

  static void send(ReportBatch batch) {
    AdServer.get().send(batch);
  }

  /** Runs the next send after the delay, replacing one already scheduled. */
  static void schedule(Reporter reporter, long delayMs) {
    // Removing first keeps at most one pending send per reporter; a newer delay replaces the older
    // one.
    handler.removeCallbacks(reporter.next);
    handler.postDelayed(reporter.next, delayMs);
  }
}
