/*
 * Builds the style 3 banner as a vertical stack of a center-cropped image, the title, the
 * description and a hidden offer line, on a gradientTop background. The stack is then handed with
 * the description and offer views to BannerStyles.wrapInOverlay. It passes false to the base
 * class's color scheme flag.
 */
package com.appbrain.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.AutoSizeTextView;
import app.cache.ImageLoader;

/**
 * Style 3: the ad's image with its title and description under it; a tap shows the offer text.
 */
final class LargeRenderer extends BannerRenderer {
  LargeRenderer() {
    super(false);
  }

  @Override
  protected View createView(Context context, BannerParams params) {
    ColorScheme scheme = params.scheme;
    ImageView imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    ImageLoader.getInstance().load(imageView, params.imageUrl);
    TextView titleView = new TextView(context);
    BannerStyles.styleTitle(titleView, new TitleConfig(scheme, params.info.title, params.info.clickListener));
    AutoSizeTextView smallerText = new AutoSizeTextView(context);
    smallerText.setText(params.info.description);
    smallerText.setTextColor(scheme.textColor);
    TextView offerTextView = new TextView(context);
    // The offer text is looked up in StringTable by entry 23 and the device locale's language
    // code.
    offerTextView.setText(com.appbrain.a.StringTable.get(23, context.getResources().getConfiguration().locale.getLanguage()));
    offerTextView.setTextColor(scheme.accentColor);
    // Starts hidden; once shown, a tap on it runs the ad's click listener.
    offerTextView.setVisibility(View.GONE);
    offerTextView.setOnClickListener(params.info.clickListener);

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundColor(scheme.gradientTop);
    // Height 0 with weight 1 lets the image take whatever height the three text views leave.
    layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    layout.addView(titleView);
    layout.addView(smallerText);
    layout.addView(offerTextView);
    return BannerStyles.wrapInOverlay(layout, smallerText, offerTextView);
  }
}
