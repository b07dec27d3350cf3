package com.appbrain.ads;

/**
 * Keeps the ad response last selected and tells the listener about it.
 */
final class ClickHost {
  AdResponse selected;

  static void handleSelection(ClickHost host, AdResponse selected, SelectionListener listener,
      boolean trackingEnabled) {
    host.selected = selected;
    listener.onSelected(selected, trackingEnabled);
  }
}
