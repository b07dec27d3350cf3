package com.appbrain.ads;

final class ClickTracker extends LayoutStyle {
}
