package com.appbrain.ads;

/**
 * The placement an ad request is for.
 */
public final class AdSpec {
  /**
   * Stored as given; a null value is kept as null.
   */
  private final String value;

  public AdSpec(String value) {
    this.value = value;
  }

  String getValue() {
    return value;
  }
}
