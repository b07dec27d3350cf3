package com.appbrain.ads;

/**
 * Keeps the ad response last selected and tells the listener about it.
 */
final class SelectionHost {
  AdResponse selected;

  static void handleSelection(SelectionHost host, AdResponse selected, SelectionListener listener,
      boolean trackingEnabled) {
    // The response is stored before the listener runs, so the listener sees the new selection.
    host.selected = selected;
    listener.onSelected(selected, trackingEnabled);
  }
}
