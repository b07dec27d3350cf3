package com.appbrain.ads;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.AutoSizeTextView;
import ui.ClickCallback;

/**
 * A tap on an overlaid banner swaps the smaller text for the offer text and passes the tap on.
 */
final class OverlayClickListener implements View.OnClickListener {
  final TextView offerTextView;
  final AutoSizeTextView smallerTextView;
  final RelativeLayout container;
  final ClickCallback clickCallback;

  OverlayClickListener(TextView offerTextView, AutoSizeTextView smallerTextView,
      RelativeLayout container, ClickCallback clickCallback) {
    this.offerTextView = offerTextView;
    this.smallerTextView = smallerTextView;
    this.container = container;
    this.clickCallback = clickCallback;
  }

  @Override
  public void onClick(View view) {
    // The texts are swapped before the callback, so the offer text is already visible when the
    // click is handled. Nothing here swaps them back.
    smallerTextView.setVisibility(View.GONE);
    offerTextView.setVisibility(View.VISIBLE);
    clickCallback.click(offerTextView);
  }
}
