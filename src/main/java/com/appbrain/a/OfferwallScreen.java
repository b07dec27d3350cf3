/*
 * Shows the offerwall page in a WebView, with a JavaScript bridge exposed as "adApi" and a
 * centered loading overlay on top. createView reads options and source from the arguments, picks
 * the page URL and prefetches request data on a pool. It then configures the WebView and overlay
 * and calls startLoader twice. The loader runs at once if the lazy request data is ready, and
 * otherwise through a background task. encodeRequestData turns that data into a gzipped, URL-safe
 * Base64 "data=" parameter. Pause, resume and destroy are forwarded to the WebView and bridge.
 */
package com.appbrain.a;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.k_2;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import app.cache.AppProperties;
import app.cache.BackgroundTask;
import app.cache.DisplayUtils;
import app.cache.ExecutorHolder;
import app.cache.LazyValue;
import app.cache.PersistentPrefs;
import app.cache.PlatformCompat;
import common.PlatformCompatImpl;
import app.cache.WebViewFactory;
import filler.FieldProvider;
import filler.RequestFiller;
import message.MessageBuilder;
import proto.SourceType;

public final class OfferwallScreen extends AdScreen {
    /**
     * Shared filler that populates every request builder passed to encodeRequestData before it is
     * serialized.
     */
    private static final RequestFiller requestFiller;
    private static final Set shownSources;
    private OfferwallBridge bridge;
    WebView webView;
    LinearLayout overlay;
    String pageUrl;
    SourceType source;
    Bundle arguments;
    OfferwallOptions options;
    /**
     * Elapsed-realtime milliseconds at construction; readCreatedAt reads this value.
     */
    long createdAt = SystemClock.elapsedRealtime();
    private boolean loaderStarted = false;
    /**
     * Request data is computed on first access; startLoader uses isInitialized to decide between
     * running the loader synchronously and in a background task.
     */
    LazyValue requestData = new LazyValue(new OfferwallDataSupplier(this));
    final Counter counter;

    static {
        requestFiller = new RequestFiller(new FieldProvider());
        SourceType[] sources = new SourceType[] {
                SourceType.SKIPPED_INTERSTITIAL, SourceType.DIRECT, SourceType.USER_COMEBACK_INTERSTITIAL_EVENT, SourceType.ACTIVITY_STARTED_INTERSTITIAL_EVENT
        };
        // Only these sources count for countsAsShown().
        shownSources = Collections.unmodifiableSet(new HashSet(Arrays.asList(sources)));
    }

    OfferwallScreen(AdScreenHost host) {
        super(host);
        Math.random();
        ServerSettings.instance.current().getClass();
        // Parsed with "0.0" as the default; a stored value that is not a number makes
        // Double.parseDouble throw NumberFormatException out of the constructor.
        double chance = Double.parseDouble(ExecutorHolder.get().getSettings().getString("log_offerwall_chance", "0.0"));
        int a = j0_2.a;
        this.counter = new Counter(0);
    }

    private void startLoader(boolean inBackground) {
        // loaderStarted guards against running the loader twice between the two startLoader calls
        // in createView.
        if (this.loaderStarted) {
            return;
        }
        // When the data is not ready and inBackground is false, this loader is simply dropped and
        // the second call gets another chance.
        OfferwallPageLoader loader = new OfferwallPageLoader(this);
        if (this.requestData.isInitialized()) {
            loader.run();
            this.loaderStarted = true;
            return;
        }
        if (inBackground) {
            // loaderStarted is not set on this path, so the guard above only covers the
            // synchronous run.
            new OfferwallDataLoadTask(this, loader).execute(new Void[0]);
        }
    }

    @Override
    protected final String getName() {
        return "offerwall";
    }

    @Override
    protected final boolean onBackPressed() {
        // Back first steps through the page's own history; returning false lets the host handle
        // back once there is nothing left.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected final void onPause() {
        PlatformCompat.getInstance().pauseWebView(this.webView);
    }

    @Override
    protected final void onResume() {
        PlatformCompat.getInstance().resumeWebView(this.webView);
        OfferwallBridge bridge = this.bridge;
        if (bridge != null) {
            bridge.onResume();
        }
    }

    @Override
    protected final void onDestroy() {
        // Disabling JavaScript stops the page from running further scripts, and with them calls
        // into the bridge, after the screen is destroyed.
        this.webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected final boolean countsAsShown() {
        return shownSources.contains(this.source);
    }

    @Override
    protected final View createView(Bundle arguments, Bundle savedState) {
        this.arguments = arguments;
        // Options arrive serialized under "intlop"; without them no view is created and null is
        // returned.
        this.options = (OfferwallOptions) arguments.getSerializable("intlop");
        if (this.options == null) {
            k_2.c("Can't show offerwall without options");
            return null;
        }
        this.source = SourceType.forNumber(arguments.getInt("src", SourceType.UNKNOWN_SOURCE.getNumber()));
        // NO_PLAY_STORE gets its own page and, further down, a bridge with tracking turned off;
        // every other source uses the offerwall page.
        this.pageUrl = (this.source == SourceType.NO_PLAY_STORE ? ServerTable.noGooglePlay : ServerTable.offerwall).toString();
        // Prefetching starts before the WebView is built, so the request data may already be ready
        // when the first startLoader(false) call runs.
        BackgroundTask.executeOnPool(new OfferwallDataPrefetch(this));
        this.webView = WebViewFactory.createWebView(getContext());
        if (this.webView == null) {
            return null;
        }
        this.bridge = new OfferwallBridge(getActivity(), true, new OfferwallCloser(this), this.options.getValue());
        if (this.source == SourceType.NO_PLAY_STORE) {
            this.bridge.setNoTracking();
        }
        int i = ServerSettings.b;
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        long currentTimeMillis = System.currentTimeMillis();
        long lastCacheClear = prefs.getLong("last_cache_clear", 0L);
        // the WebView cache is cleared when the last clear is more than three days old
        if (lastCacheClear != 0 && currentTimeMillis >= lastCacheClear) {
            if (currentTimeMillis > 259200000 + lastCacheClear) {
                webView.clearCache(true);
            } else {
                currentTimeMillis = lastCacheClear;
            }
        }
        // Written only when the baseline changes. Suppose the baseline is T: at T plus one day the
        // time is reset to T and nothing is written, while at T plus four days the cache is
        // cleared and the new time stored. A clock earlier than T also replaces the baseline.
        if (currentTimeMillis != lastCacheClear) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong("last_cache_clear", currentTimeMillis);
            edit.apply();
        }
        // Factory defaults are applied first so the offerwall-specific settings below override
        // them.
        WebViewFactory.configureSettings(webView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The bridge is registered before any loading starts, so the first page can already reach
        // it as adApi.
        this.webView.addJavascriptInterface(this.bridge, "adApi");
        this.webView.setWebChromeClient(new OfferwallChromeClient(this));
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setWebViewClient(new OfferwallPageClient(this));
        this.webView.setVerticalScrollBarEnabled(true);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.overlay = new LinearLayout(getContext());
        // First attempt runs the loader only if the request data is already initialized; otherwise
        // the second call below starts the background path.
        startLoader(false);
        int dpToPxRounded = DisplayUtils.dpToPxRounded(16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color -2013265920 is 0x88000000, semi-transparent black.
        gradientDrawable.setColor(-2013265920);
        gradientDrawable.setCornerRadius(dpToPxRounded);
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        // The tint setter exists only from Lollipop on; older devices keep the default spinner
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.LTGRAY));
        }
        TextView textView = new TextView(getContext());
        // The loading label is taken from StringTable in the app's configured language.
        textView.setText(StringTable.get(25, AppProperties.get().getLanguage()));
        textView.setTextColor(Color.LTGRAY);
        textView.setPadding(0, dpToPxRounded, 0, 0);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER_HORIZONTAL);
        ((PlatformCompatImpl) PlatformCompat.getInstance()).getClass();
        overlay.setBackground(gradientDrawable);
        overlay.setPadding(dpToPxRounded, dpToPxRounded, dpToPxRounded, dpToPxRounded);
        overlay.addView(progressBar, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        overlay.addView(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The overlay is centered over the WebView in a RelativeLayout returned as the screen's
        // root view.
        RelativeLayout layout = ViewHelpers.withCenteredOverlay(this.webView, this.overlay);
        // Runs after the overlay is attached, so a loader started in the background finds the full
        // view tree in place.
        startLoader(true);
        return layout;
    }

    static void readCreatedAt(OfferwallScreen offerwall) {
        long createdAt = offerwall.createdAt;
    }

    static void hideOverlay(OfferwallScreen offerwall) {
        // The loading overlay is hidden only once and only while isFinishing() is false.
        if (!offerwall.isFinishing() && offerwall.overlay.getVisibility() != View.GONE) {
            offerwall.overlay.setVisibility(View.GONE);
        }
    }

    static String encodeRequestData(MessageBuilder builder) {
        // The filler adds its fields to the builder before build, so they are part of the
        // compressed payload.
        requestFiller.fill(builder);
        byte[] bytes = builder.build().toByteArray();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bytes);
            gZIPOutputStream.flush();
            // close writes the gzip trailer, so the bytes read below form a complete stream; if an
            // exception interrupts this, the partial output is encoded as it is.
            gZIPOutputStream.close();
        } catch (Exception unused) {
        }
        // URL-safe Base64 without padding or line wraps
        return "data=" + Base64.encodeToString(byteArrayOutputStream.toByteArray(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
