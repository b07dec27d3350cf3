package com.appbrain.ads;

import android.view.View;
import android.widget.TextView;

import ui.ClickCallback;

/**
 * A tap on a banner row shows the offer text and clicks the row's button.
 */
final class RowClickListener implements View.OnClickListener {
  final TextView offerTextView;
  final ClickCallback clickCallback;

  RowClickListener(TextView offerTextView, ClickCallback clickCallback) {
    this.offerTextView = offerTextView;
    this.clickCallback = clickCallback;
  }

  @Override
  public void onClick(View view) {
    // The offer text is shown before the click is passed on and is never hidden again here.
    offerTextView.setVisibility(View.VISIBLE);
    clickCallback.click(view);
  }
}
