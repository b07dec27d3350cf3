package com.appbrain.ads;

/**
 * What a banner asks for: style, color scheme, placement and extra data.
 */
public final class AdRequest {
  private final int type;
  private final int colorScheme;
  private final AdSpec spec;
  private final String extra;

  /**
   * All fields are final and set only here; the getters are package-private.
   */
  public AdRequest(int type, int colorScheme, AdSpec spec, String extra) {
    this.type = type;
    this.colorScheme = colorScheme;
    this.spec = spec;
    this.extra = extra;
  }

  int getType() {
    return type;
  }

  int getColorScheme() {
    return colorScheme;
  }

  AdSpec getSpec() {
    return spec;
  }

  String getExtra() {
    return extra;
  }
}
