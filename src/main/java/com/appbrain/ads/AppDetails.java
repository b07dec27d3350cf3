package com.appbrain.ads;

/**
 * The advertised app: its package, title, description and icon.
 */
public final class AppDetails {
  /**
   * All four are final, set only here, and may be null.
   */
  final String packageName;
  final String title;
  final String description;
  final String iconUrl;

  public AppDetails(String packageName, String title, String description, String iconUrl) {
    this.packageName = packageName;
    this.title = title;
    this.description = description;
    this.iconUrl = iconUrl;
  }
}
