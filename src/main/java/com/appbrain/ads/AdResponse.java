package com.appbrain.ads;

import java.util.List;

/**
 * The ads the server chose: one of them (index) or all of them (multiple).
 */
public final class AdResponse {
  private final List<AdItem> items;
  private final int index;
  private final boolean multiple;

  public AdResponse(List<AdItem> items, int index, boolean multiple) {
    this.items = items;
    this.index = index;
    this.multiple = multiple;
  }

  boolean isMultiple() {
    return multiple;
  }

  int getIndex() {
    return index;
  }

  /** The item at the index, or null past the end. */
  AdItem getItem(int i) {
    // A negative index is not checked and goes straight to the list.
    return i < items.size() ? items.get(i) : null;
  }

  int size() {
    return items.size();
  }

  /** The same items with only the one at i chosen. */
  AdResponse single(int i) {
    // The list is passed on, not copied, so the new response still reaches every item; only the
    // index and the multiple flag change.
    return new AdResponse(items, i, false);
  }
}
