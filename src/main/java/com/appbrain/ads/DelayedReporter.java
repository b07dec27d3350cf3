package com.appbrain.ads;

import proto.ReportBatchBuilder;

final class DelayedReporter implements Runnable {
  final Reporter owner;

  /**
   * Creates a Runnable that sends a batch and schedules the next run.
   */
  DelayedReporter(Reporter reporter) {
    owner = reporter;
  }

  @Override
  public void run() {
    ReportBatchBuilder batchBuilder = Reporter.newBatch();
    batchBuilder.reset();
    Reporter.send(batchBuilder.build());
    // Schedules itself again every 10 seconds, so it keeps repeating.
    Reporter.schedule(owner, 10000);
  }

}
