package com.appbrain.ads;

import android.view.View;
import android.widget.ImageView;

import ui.ClickCallback;

/**
 * A tap anywhere on the icon banner clicks its button; the margins are the button's.
 */
final class IconClickListener implements View.OnClickListener {
  final ImageView buttonView;
  final ClickCallback clickCallback;

  IconClickListener(ImageView buttonView, ClickCallback clickCallback,
      int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
    this.buttonView = buttonView;
    this.clickCallback = clickCallback;
  }

  @Override
  public void onClick(View view) {
    // The button view is passed, not the tapped view, so a tap anywhere counts as a button click.
    clickCallback.click(buttonView);
  }
}
