package com.appbrain.ads;

/**
 * A banner layout variant; see BannerStyles.LAYOUTS.
 */
public abstract class LayoutStyle {
}
