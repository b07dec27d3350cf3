package com.appbrain.a;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Base64;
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
import message.Message;
import message.MessageBuilder;
import proto.SourceType;

public final class B1_2 extends z3 {
    private static final RequestFiller o;
    private static final Set p;
    private c_2 e;
    WebView f;
    LinearLayout g;
    String h;
    SourceType i;
    Bundle l;
    V0_2 m;
    long j = SystemClock.elapsedRealtime();
    private boolean k = false;
    LazyValue n = new LazyValue(new s1_2(this));
    final F2 d;

    static {
        o = new RequestFiller(new FieldProvider());
        SourceType[] sources = new SourceType[] {
                SourceType.SKIPPED_INTERSTITIAL, SourceType.DIRECT, SourceType.USER_COMEBACK_INTERSTITIAL_EVENT, SourceType.ACTIVITY_STARTED_INTERSTITIAL_EVENT
        };
        // Only these sources count for l().
        p = Collections.unmodifiableSet(new HashSet(Arrays.asList(sources)));
    }

    B1_2(x3 host) {
        super(host);
        Math.random();
        ((SettingsHolder) ServerSettings.instance.current()).getClass();
        double chance = Double.parseDouble(ExecutorHolder.get().getSettings().getString("log_offerwall_chance", "0.0"));
        int a = j0_2.a;
        this.d = new F2(0);
    }

    private void v(boolean z) {
        // k guards against running the loader twice between the two v calls in b.
        if (this.k) {
            return;
        }
        x1 loader = new x1(this);
        if (this.n.isInitialized()) {
            loader.run();
            this.k = true;
            return;
        }
        if (z) {
            // The first call passes false so only a value already initialized is used; the second
            // starts background initialization.
            new y1_2(this, loader).execute(new Void[0]);
        }
    }

    @Override
    protected final String d() {
        return "offerwall";
    }

    @Override
    protected final boolean h() {
        if (this.f.canGoBack()) {
            this.f.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected final void i() {
        PlatformCompat.getInstance().pauseWebView(this.f);
    }

    @Override
    protected final void j() {
        PlatformCompat.getInstance().resumeWebView(this.f);
        c_2 bridge = this.e;
        if (bridge != null) {
            bridge.a();
        }
    }

    @Override
    protected final void k() {
        this.f.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected final boolean l() {
        return p.contains(this.i);
    }

    @Override
    protected final View b(Bundle bundle, Bundle bundle2) {
        this.l = bundle;
        // Without options under "intlop" no view is built.
        this.m = (V0_2) bundle.getSerializable("intlop");
        if (this.m == null) {
            k_2.c("Can't show offerwall without options");
            return null;
        }
        this.i = SourceType.forNumber(bundle.getInt("src", SourceType.UNKNOWN_SOURCE.getNumber()));
        // NO_PLAY_STORE sources use a different base address and also disable tracking on the
        // bridge.
        this.h = (this.i == SourceType.NO_PLAY_STORE ? i0_2.e : i0_2.d).toString();
        BackgroundTask.executeOnPool(new t1_2(this));
        this.f = WebViewFactory.createWebView(n());
        if (this.f == null) {
            return null;
        }
        this.e = new c_2(o(), true, new u1_2(this), this.m.g());
        if (this.i == SourceType.NO_PLAY_STORE) {
            this.e.setNoTracking();
        }
        WebView webView = this.f;
        int i = ServerSettings.b;
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        long currentTimeMillis = System.currentTimeMillis();
        long j = prefs.getLong("last_cache_clear", 0L);
        // the WebView cache is cleared when the last clear is more than three days old
        if (j != 0 && currentTimeMillis >= j) {
            // 259200000 ms is three days.
            if (currentTimeMillis > 259200000 + j) {
                webView.clearCache(true);
            } else {
                // Keeping the old stamp avoids a needless preference write below.
                currentTimeMillis = j;
            }
        }
        if (currentTimeMillis != j) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong("last_cache_clear", currentTimeMillis);
            edit.apply();
        }
        WebViewFactory.configureSettings(webView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The bridge is exposed to page scripts under the name "adApi".
        this.f.addJavascriptInterface(this.e, "adApi");
        this.f.setWebChromeClient(new A1_2(this));
        this.f.setBackgroundColor(0);
        this.f.setWebViewClient(new v1_2(this));
        this.f.setVerticalScrollBarEnabled(true);
        this.f.setHorizontalScrollBarEnabled(false);
        this.g = new LinearLayout(n());
        v(false);
        LinearLayout linearLayout = this.g;
        int dpToPxRounded = DisplayUtils.dpToPxRounded(16.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color -2013265920 is 0x88000000, semi-transparent black; -3355444 is 0xFFCCCCCC.
        gradientDrawable.setColor(-2013265920);
        gradientDrawable.setCornerRadius(dpToPxRounded);
        ProgressBar progressBar = new ProgressBar(n());
        progressBar.setIndeterminate(true);
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(-3355444));
        }
        TextView textView = new TextView(n());
        textView.setText(x0_2.a(25, AppProperties.get().getLanguage()));
        textView.setTextColor(-3355444);
        textView.setPadding(0, dpToPxRounded, 0, 0);
        linearLayout.setOrientation(1);
        linearLayout.setGravity(1);
        ((PlatformCompatImpl) PlatformCompat.getInstance()).getClass();
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setPadding(dpToPxRounded, dpToPxRounded, dpToPxRounded, dpToPxRounded);
        linearLayout.addView(progressBar, -2, -2);
        linearLayout.addView(textView, -2, -2);
        RelativeLayout layout = N3.b(this.f, this.g);
        v(true);
        return layout;
    }

    static void access$900(B1_2 fragment) {
        long j = fragment.j;
    }

    static void access$1200(B1_2 fragment) {
        // The loading overlay is hidden only once and only while r() is false.
        if (!fragment.r() && fragment.g.getVisibility() != 8) {
            fragment.g.setVisibility(8);
        }
    }

    static String u(MessageBuilder builder) {
        o.fill(builder);
        byte[] bytes = ((Message) builder.build()).toByteArray();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(bytes);
            gZIPOutputStream.flush();
            // Compression errors are swallowed, so the result may encode a partial or empty
            // stream.
            gZIPOutputStream.close();
        } catch (Exception unused) {
        }
        // URL-safe Base64 without padding or line wraps
        return "data=" + Base64.encodeToString(byteArrayOutputStream.toByteArray(), 11);
    }
}
