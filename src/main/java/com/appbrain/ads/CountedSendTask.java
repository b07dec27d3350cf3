/*
 * Runnable that sends one request as a batch of its own and then schedules the owning reporter
 * again after delayMs. A counted request first uses up one unit of the owner's count for its key,
 * and once that count is zero it is neither sent nor rescheduled.
 */
package com.appbrain.ads;

import proto.CountedRequest;
import proto.ReportBatchBuilder;

final class CountedSendTask implements Runnable {
  final CountedRequest request;
  final Reporter owner;
  final long delayMs;

  /**
   * Creates a Runnable that will send a single request.
   */
  CountedSendTask(Reporter reporter, CountedRequest request, long delay) {
    owner = reporter;
    this.request = request;
    delayMs = delay;
  }

  @Override
  public void run() {
    boolean shouldSend = true;
    // A counted request whose key has no entry in counts is sent without limit.
    if (request.isCounted()) {
      Integer count = owner.counts.get(request.getKey());
      if (count != null) {
        if (count <= 0) {
          shouldSend = false;
        } else {
          owner.counts.put(request.getKey(), count - 1);
        }
      }
    }
    if (shouldSend) {
      ReportBatchBuilder batchBuilder = Reporter.newBatch();
      batchBuilder.addRequest(request);
      Reporter.send(batchBuilder.build());
      Reporter.schedule(owner, delayMs);
    }
  }
}
