/*
 * Shared look of banner ads: an indexed table of color schemes, an indexed table of layout styles,
 * one shared icon renderer, and static helpers that build and style views. Renderers call
 * createIcon for the button glyph and darken for stroke shades, while createRow, wrapInOverlay and
 * styleTitle assemble rows, overlays and titles and attach their click listeners. SingleAppBanner
 * uses needsImage to filter styles, reads COLOR_SCHEMES by index and switches to iconRenderer for
 * some sizes. Every member is static and the arrays are shared by all banners, so changing an
 * entry or its position changes every banner that uses that index.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.AutoSizeTextView;
import app.cache.DisplayUtils;
import app.cache.ImageLoader;
import app.cache.PlatformCompat;
import ui.ClickCallback;

import java.util.Arrays;

/**
 * Color schemes, layouts and shared view helpers for the banner renderers.
 */
public final class BannerStyles {

  /**
   * Looked up by scheme index, as in SingleAppBanner.createView; the fourteen entries give valid
   * indices 0 to 13, and entry 0 is the one used by renderers that do not use a color scheme.
   */
  public static final ColorScheme[] COLOR_SCHEMES = {
      new ColorScheme(-12303292, -15658735, -1118482,
          -12207149, -12736838, -1, -1, -10967038),
      new ColorScheme(-1, -1118482, -13421773,
          -12207149, -12736838, -1, -1, -10967038),
      new ColorScheme(-2565928, -2565928, -13421773,
          -10967038, -10967038, -1, -1, -10967038),
      new ColorScheme(-13224394, -13224394, -1,
          -16738603, -16738603, 0, -1, -37373),
      new ColorScheme(-16738603, -16738603, -1,
          -2796288, -2796288, -1, -1, -10967038),
      new ColorScheme(-1, -1, -16777216,
          -10967038, -10967038, -1, -1, -37373),
      new ColorScheme(-34304, -2135038, -1,
          -2031540, -2031540, -1, -1, -13824),
      new ColorScheme(-5869824, -4223184, -1,
          -22016, -22016, -1, -1, -12173),
      new ColorScheme(-5895168, -4244944, -1,
          -60672, -60672, -1, -1, -4105646),
      new ColorScheme(-16744682, -14314952, -1,
          -15897058, -15897058, -1, -1, -13049514),
      new ColorScheme(-15252318, -13876104, -1,
          -16308633, -16308633, -1, -1, -10057779),
      new ColorScheme(-12384921, -10868616, -1,
          -9695070, -9695070, -1, -1, -6004531),
      new ColorScheme(-1710619, -3618873, -12435134,
          -1, -1, -1, -12435134, -3223858),
      new ColorScheme(-1, -1, -12435134,
          -856091, -856091, -4609383, -12435134, -1645868),
  };

  /**
   * Position in this array is the layout index, so inserting or reordering entries changes which
   * layout an existing index selects.
   */
  public static final LayoutStyle[] LAYOUTS = {
      // 0
      new TypefaceLayout(Typeface.DEFAULT, 0.33333334f, 1, 1),
      // 1
      new TypefaceLayout(Typeface.SERIF, 0.3f, 0.5f, 1.5f),
      // 2
      new FlatLayout(),
      // 3
      new OutlineLayout()
  };

  public static final LayoutStyle defaultLayout = new DefaultLayout();

  /**
   * Must stay sorted, because needsImage uses binary search on it.
   */
  private static final int[] IMAGE_STYLES = {3};
  /**
   * One renderer instance reused by every banner that switches to the icon layout, so anything it
   * keeps is shared across those banners.
   */
  public static final BannerRenderer iconRenderer = new IconBannerRenderer();

  /**
   * Builds a filled vector glyph in an 88 by 88 unit space that PathShape scales to the drawable's
   * bounds. The intrinsic size is a 44dp square, converted with sizeHelper when one is given and
   * with DisplayUtils otherwise, so a null sizeHelper is allowed.
   */
  static ShapeDrawable createIcon(int color, SizeHelper sizeHelper) {
    Path path = new Path();
    RectF rectF = new RectF();
    // A top half-circle of radius 22 centred at (44, 24), then a body from y 24 to 88 whose lower
    // corners are arcs of radius 5.
    path.moveTo(0, 24);
    rectF.set(22, 2, 22 + 44, 2 + 44);
    path.arcTo(rectF, 180, 180);
    path.moveTo(88, 24);
    rectF.set(88 - 10, 88 - 10, 88, 88);
    path.arcTo(rectF, 0, 90);
    rectF.set(0, 88 - 10, 10, 88);
    path.arcTo(rectF, 90, 90);
    path.lineTo(0, 24);
    path.close();
    // A smaller half-circle of radius 14 on the same centre, begun from the point where close()
    // left the path.
    rectF.set(30, 10, 58, 38);
    path.arcTo(rectF, 0, -180);
    path.close();
    // A triangle pointing right, with its base on x = 32 and its tip at (61, 56.5).
    path.moveTo(32, 40);
    path.lineTo(32, 73);
    path.lineTo(61, 56.5f);
    path.close();

    ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 88, 88));
    int width;
    if (sizeHelper == null) {
      drawable.setIntrinsicHeight(DisplayUtils.dpToPxRounded(44));
      width = DisplayUtils.dpToPxRounded(44);
    } else {
      drawable.setIntrinsicHeight(sizeHelper.dpToPx(44));
      width = sizeHelper.dpToPx(44);
    }
    drawable.setIntrinsicWidth(width);
    drawable.getPaint().setColor(color);
    return drawable;
  }

  /**
   * Builds one app row: the icon with title and description on the left, and on the right a button
   * area holding a hidden offer text and the icon image. margin is the width kept free at the
   * right of the left part, buttonMargin insets the button inside it, background goes on the whole
   * row and buttonBackground on the button area. Clicks on the left part go to a RowClickListener,
   * clicks on the button area straight to the ad's click listener.
   */
  static RelativeLayout createRow(Context context,
      BannerParams params, SizeHelper sizeHelper, ColorScheme scheme,
      ShapeDrawable icon, Drawable buttonBackground, int margin,
      int padding, int buttonMargin, boolean isSmall, boolean isBold,
      Drawable background) {
    int halfPadding = sizeHelper.dpToPx(4);
    int mediumPadding = sizeHelper.dpToPx(8);
    int buttonHeight = sizeHelper.dpToPx(50);
    int iconSize = sizeHelper.dpToPx(42);
    ImageView iconView = new ImageView(context);
    ImageLoader.getInstance().load(iconView, params.info.iconUrl);

    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
    iconParams.gravity = Gravity.CENTER_VERTICAL;
    iconParams.rightMargin = mediumPadding;

    AutoSizeTextView titleView = new AutoSizeTextView(context);
    titleView.setMaxLines(1);
    if (isBold) {
      titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
    }
    titleView.setText(params.info.title);
    // isSmall shrinks the title from 16 to 13 and the description from 13 to 10 before scaling,
    // and lets the description wrap to two lines.
    titleView.setTextSize(sizeHelper.scaleText(isSmall ? 13.0f : 16.0f));
    titleView.setTextColor(scheme.textColor);
    AutoSizeTextView smallerText = new AutoSizeTextView(context);
    smallerText.setMaxLines(isSmall ? 2 : 1);
    smallerText.setText(params.info.description);
    smallerText.setTextSize(sizeHelper.scaleText(isSmall ? 10.0f : 13.0f));
    smallerText.setTextColor(scheme.textColor);

    LinearLayout verticalLayout = new LinearLayout(context);
    verticalLayout.setOrientation(LinearLayout.VERTICAL);
    verticalLayout.addView(titleView);
    verticalLayout.addView(smallerText);

    LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    verticalParams.gravity = Gravity.CENTER_VERTICAL;

    LinearLayout mainLayout = new LinearLayout(context);
    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
    mainLayout.setPadding(halfPadding, halfPadding, halfPadding, halfPadding);
    mainLayout.addView(iconView, iconParams);
    mainLayout.addView(verticalLayout, verticalParams);

    RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    mainParams.rightMargin = margin;

    // The image loses buttonMargin on each side in both directions; for example margin 120 and
    // buttonMargin 6 give an image 108 wide and 12 px shorter than the 50dp button height.
    int doubledMargin = buttonMargin * 2;
    // The offer label is entry 23 of the string table for the device locale's language; it starts
    // GONE, and only the RowClickListener gets a reference to it.
    String language = context.getResources().getConfiguration().locale.getLanguage();
    TextView offerTextView = new TextView(context);
    offerTextView.setText(com.appbrain.a.StringTable.get(23, language));
    offerTextView.setTextSize(sizeHelper.scaleText(16));
    offerTextView.setTextColor(scheme.accentColor);
    offerTextView.setMaxLines(1);
    offerTextView.setVisibility(View.GONE);
    offerTextView.setPadding(sizeHelper.dpToPx(16), 0, sizeHelper.dpToPx(8), 0);
    ImageView buttonImage = new ImageView(context);
    buttonImage.setImageDrawable(icon);
    buttonImage.setPadding(padding, padding, padding, padding);
    buttonImage.setLayoutParams(new LinearLayout.LayoutParams(
        margin - doubledMargin, buttonHeight - doubledMargin));
    LinearLayout buttonLayout = new LinearLayout(context);
    buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
    buttonLayout.setGravity(Gravity.CENTER_VERTICAL);
    buttonLayout.addView(offerTextView);
    buttonLayout.addView(buttonImage);
    ClickCallback clickCallback = new ClickCallback(buttonLayout);
    RowClickListener rowClickListener = new RowClickListener(offerTextView, clickCallback);
    mainLayout.setOnClickListener(rowClickListener);
    buttonLayout.setOnClickListener(params.info.clickListener);

    PlatformCompat.getInstance().setBackground(buttonLayout, buttonBackground);
    RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        buttonMargin > 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT);
    buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    buttonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    buttonLayoutParams.leftMargin = buttonMargin;
    buttonLayoutParams.rightMargin = buttonMargin;

    RelativeLayout container = new RelativeLayout(context);
    PlatformCompat.getInstance().setBackground(container, background);
    // mainLayout is added first, so the button area is drawn above it at the right edge.
    container.addView(mainLayout, mainParams);
    container.addView(buttonLayout, buttonLayoutParams);
    return container;
  }

  /**
   * Puts topLayout inside a new RelativeLayout that it fills and routes its clicks to an
   * OverlayClickListener, which gets the offer and description views plus a ClickCallback bound to
   * the returned container. topLayout now has a parent, so the caller must attach the returned
   * container instead.
   */
  static RelativeLayout wrapInOverlay(LinearLayout topLayout,
      AutoSizeTextView smallerTextView, TextView offerTextView) {
    RelativeLayout container = new RelativeLayout(topLayout.getContext());
    container.addView(topLayout, new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    ClickCallback clickCallback = new ClickCallback(container);
    OverlayClickListener overlayClickListener =
        new OverlayClickListener(offerTextView, smallerTextView, container, clickCallback);
    topLayout.setOnClickListener(overlayClickListener);
    return container;
  }

  static void styleTitle(TextView titleView, TitleConfig config) {
    titleView.setMaxLines(2);
    titleView.setGravity(Gravity.CENTER);
    titleView.setTextColor(config.scheme.accentColor);
    titleView.setText(config.text);
    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    titleView.setOnClickListener(config.clickListener);
  }

  /**
   * Reports whether a style type is in IMAGE_STYLES; banners use this to decide whether a style
   * needs an item image.
   */
  public static boolean needsImage(int type) {
    // binarySearch returns a non-negative index only when the value is found, so with the current
    // table needsImage(3) is true and 0, 1 and 2 are false.
    return Arrays.binarySearch(IMAGE_STYLES, type) >= 0;
  }

  /**
   * Scales the red, green and blue channels each to two thirds in place and forces full alpha,
   * ignoring the input alpha. The masks drop bits that the division pushes into the next lower
   * channel; for example 0x906030 becomes 0xFF604020, and a red channel of 1 becomes 0. The
   * largest product, 0xFF0000 times 2, still fits in an int.
   */
  static int darken(int color) {
    int r = ((color & 0xff0000) * 2 / 3) & 0xff0000;
    int g = ((color & 0x00ff00) * 2 / 3) & 0x00ff00;
    int b = ((color & 0x0000ff) * 2 / 3) & 0x0000ff;
    return 0xff000000 | r | g | b;
  }
}
