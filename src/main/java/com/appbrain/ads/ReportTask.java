/*
 * Runnable that sends one report item, built from name and count, as a batch of its own and then
 * schedules the owning reporter to run again after 10000 ms.
 */
package com.appbrain.ads;

import proto.ReportBatchBuilder;
import proto.ReportItem;
import proto.ReportItemBuilder;

final class ReportTask implements Runnable {
  final String name;
  final int count;
  final Reporter owner;

  /**
   * Creates a Runnable that will send a single report.
   */
  ReportTask(Reporter reporter, String name, int count) {
    owner = reporter;
    this.name = name;
    this.count = count;
  }

  @Override
  public void run() {
    ReportItemBuilder itemBuilder = ReportItem.newBuilder();
    itemBuilder.setName(name);
    itemBuilder.setCount(count);
    ReportBatchBuilder batchBuilder = Reporter.newBatch();
    batchBuilder.addReport(itemBuilder);
    Reporter.send(batchBuilder.build());
    Reporter.schedule(owner, 10000);
  }
}
