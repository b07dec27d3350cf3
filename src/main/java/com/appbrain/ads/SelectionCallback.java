/*
 * Hands the selected AdResponse, together with whether the tracker is ready, to
 * SelectionHost.handleSelection.
 */
package com.appbrain.ads;

import app.cache.Callback;

/**
 * Passes the selected response on to the selection host.
 */
final class SelectionCallback implements Callback {

  final SelectionHost host;
  final SelectionListener listener;
  final EventTracker tracker;

  SelectionCallback(SelectionHost host, SelectionListener listener, EventTracker tracker) {
    this.host = host;
    this.listener = listener;
    this.tracker = tracker;
  }

  @Override
  public void accept(Object item) {
    // An item that is not an AdResponse throws ClassCastException here, while a null item passes
    // the cast.
    final AdResponse selected = (AdResponse) item;
    final boolean trackingEnabled = tracker.isReady();
    SelectionHost.handleSelection(host, selected, listener, trackingEnabled);
  }

}
