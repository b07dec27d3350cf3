package com.appbrain.ads;

/**
 * Builds the key a shown banner and its clicks are reported under.
 */
final class CacheKeyBuilder {
  private int type;
  private String spec;
  private String extra;

  void setType(int type) {
    this.type = type;
  }

  void setSpec(String spec) {
    this.spec = spec;
  }

  void setExtra(String extra) {
    this.extra = extra;
  }

  @Override
  public String toString() {
    // Without a spec the key is the type alone, e.g. "2". With one it is "2&spec&extra", and a
    // null extra reads "null".
    return spec == null ? Integer.toString(type) : type + "&" + spec + "&" + extra;
  }
}
