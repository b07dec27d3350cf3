/*
 * Turns an ad response into a banner: create picks a list banner for responses with several items,
 * and otherwise a style and renderer for the chosen item, then hands the result to a callback.
 * createView later chooses between that renderer and the shared icon renderer by size category,
 * builds the cache key and click data, and renders the view.
 */
package com.appbrain.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.cache.Callback;
import app.cache.RandomHelper;
import app.cache.UrlFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a banner advertising a single app.
 */
public final class SingleAppBanner extends Banner {
  private final int rendererType;
  private final BannerRenderer renderer;
  private final int colorScheme;
  final AdRequest adData;
  final Context context;
  final AdItem appItem;
  private final boolean forced;

  private SingleAppBanner(Context context, int rendererType, int colorScheme, BannerRenderer renderer,
                          AdRequest adData, AdItem appItem) {
    this.forced = false;
    this.context = context;
    this.rendererType = rendererType;
    this.colorScheme = colorScheme;
    this.renderer = renderer;
    this.adData = adData;
    this.appItem = appItem;
  }

  /**
   * Calls the callback with null when the response is null, the index is negative or no item
   * exists at that index.
   */
  public static void create(Callback callback, Context context,
                            AdRequest adData, AdResponse response) {
    Banner result = null;
    if (response != null) {
      if (response.isMultiple()) {
        result = AppListBanner.create(context, adData, response);
      } else {
        int adIndex = response.getIndex();
        AdItem appItem = adIndex >= 0 ? response.getItem(adIndex) : null;
        if (appItem != null) {
          int styleOption = adData.getType();
          boolean hasImage = !TextUtils.isEmpty(appItem.imageUrl);
          boolean imageNeeded = BannerStyles.needsImage(styleOption);

          // Pick a random style matching the item when the requested one does not fit.
          if (styleOption < 0 || styleOption >= 4 || hasImage != imageNeeded) {
            List<Integer> all = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
              // With an image every style from 0 to 3 qualifies; without one, style 3 is left out
              // and one of 0, 1 or 2 is drawn.
              if (hasImage || !BannerStyles.needsImage(i)) {
                all.add(i);
              }
            }
            // The list is never empty, since at least one of 0..3 is not in IMAGE_STYLES.
            styleOption = all.get(RandomHelper.nextIndex(all.size()));
          }

          BannerRenderer renderer;
          switch (styleOption) {
            case 0:
              renderer = new FlatRenderer();
              break;
            case 1:
              renderer = new SquareRenderer();
              break;
            case 2:
              renderer = new CardRenderer();
              break;
            case 3:
              renderer = new LargeRenderer();
              break;
            default:
              throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: " + styleOption);
          }

          // Renderers that ignore schemes are stored with scheme 0.
          int colorScheme = renderer.usesColorScheme() ? adData.getColorScheme() : 0;
          result = new SingleAppBanner(context, styleOption, colorScheme, renderer, adData, appItem);
        }
      }
    }
    callback.accept(result);
  }

  @Override
  public BannerItem createView(int width, int height) {
    int sizeCategory = forced ? 1 : Banner.getSizeCategory(width, height);
    int style;
    BannerRenderer chosenRenderer;
    // Size case 2 switches to the icon renderer under style 7, case 3 yields no view, and any
    // other case keeps the chosen renderer and style.
    switch (SizeSwitchMap.values[androidx.fragment.app.o0_2.b(sizeCategory)]) {
      case 2:
        style = 7;
        chosenRenderer = BannerStyles.iconRenderer;
        break;
      case 3:
        return null;
      default:
        chosenRenderer = renderer;
        style = rendererType;
        break;
    }
    ColorScheme scheme = BannerStyles.COLOR_SCHEMES[colorScheme];

    CacheKeyBuilder builder = new CacheKeyBuilder();
    // Packs style and scheme into one type; for example style 2 with scheme 5 gives 4096 + 2000 +
    // 5 = 6101, and the icon style 7 with scheme 0 gives 11096.
    builder.setType(4096 + style * 1000 + colorScheme);
    if (adData.getSpec() != null) {
      builder.setSpec(adData.getSpec().getValue());
      builder.setExtra(Utils.encode(adData.getExtra()));
    }
    // The same prefixed key identifies the returned item and is given to the click listener.
    String prefixedKey = appItem.prefix + builder.toString();
    AdInfo info = new AdInfo(appItem.app, appItem.clickId,
        appItem.trackingId, new ClickListener(this, prefixedKey));
    String imageUrl = UrlFormatter.format(appItem.imageUrl, height, 3);
    // Relative paths get the server base URL in front.
    String completeUrl = imageUrl.startsWith("/") ? ServerConfig.baseUrl + imageUrl : imageUrl;
    BannerParams bannerParams = new BannerParams(info,
        completeUrl, scheme, width, height);
    View view = chosenRenderer.createView(context, bannerParams);
    return new BannerItem(prefixedKey, view);
  }

}
