/*
 * Covers the platform-compat layer and several view helpers under Robolectric. The first test
 * forces Build.VERSION.SDK_INT to each level and resets the cached PlatformCompat singleton so
 * getInstance picks a new implementation, then restores both in a finally block so the static
 * changes do not leak into other tests. The other tests check the WebView settings and its
 * JavaScript bridge, dp-to-pixel rounding at hdpi density, AutoSizeTextView shrinking to fit a
 * fixed height, and the image size suffix strings.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** PlatformCompat, WebViewFactory, DisplayUtils, AutoSizeTextView, ImageSizeParams. */
@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {

    @Test
    public void compatChainIsChosenBySdkLevelAndWorks() {
        int sdk = Build.VERSION.SDK_INT;
        // The expected choice by level is: 28 gives Pie, 26 and 27 give Oreo, 20 to 25 give
        // KitKatWatch, and 19 gives JellyBeanMr2.
        int[] levels = {28, 27, 26, 25, 20, 19};
        Class<?>[] expected = {PieCompat.class, OreoCompat.class, OreoCompat.class,
                KitKatWatchCompat.class, KitKatWatchCompat.class, JellyBeanMr2Compat.class};
        try {
            for (int i = 0; i < levels.length; i++) {
                // The singleton is cleared before each level, because otherwise getInstance would
                // return the instance chosen for the previous level.
                ReflectionHelpers.setStaticField(PlatformCompat.class, "instance", null);
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", levels[i]);
                assertSame(expected[i], PlatformCompat.getInstance().getClass());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ReflectionHelpers.setStaticField(PlatformCompat.class, "instance", null);
        }
        // The real SDK level has been restored by now, so this is the instance that normal code
        // would get.
        PlatformCompat compat = PlatformCompat.getInstance();
        Activity activity = Robolectric.setupActivity(Activity.class);
        Point size = compat.getDisplaySize(activity);
        assertTrue(size.x > 0 && size.y > 0);
        assertTrue(compat.getCpuCount() > 0);
        assertTrue(compat.getAvailableDisk() >= 0);
        // Afterwards the activity window must carry FLAG_HARDWARE_ACCELERATED.
        compat.enableHardwareAcceleration(activity);
        assertTrue((activity.getWindow().getAttributes().flags
                & android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0);
    }

    @Test
    public void webViewIsMadeLockedDownWithTheBridge() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebView webView = WebViewFactory.createWebView(activity);
        WebViewFactory.addBridge(activity, webView, () -> { });
        // JavaScript is enabled but file and content access are turned off, and the bridge is
        // registered under the name "appbrain".
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(webView.getSettings().getAllowFileAccess());
        assertFalse(webView.getSettings().getAllowContentAccess());
        assertTrue(shadowOf(webView).getJavascriptInterface("appbrain") instanceof JavascriptBridge);
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpConvertToPixelsAndNeverRoundANonZeroSizeToZero() {
        DisplayUtils.initDensity(RuntimeEnvironment.getApplication());
        // hdpi has a density of 1.5, so 10 dp gives 15 px.
        assertEquals(15f, DisplayUtils.dpToPx(10), 0.001f);
        assertEquals(15, DisplayUtils.dpToPxRounded(10));
        // 0.2 dp is 0.3 px, which rounds to 0, yet a non-zero size is kept at 1 px, or at -1 px
        // for -0.2 dp; only exactly 0 gives 0.
        assertEquals(1, DisplayUtils.dpToPxRounded(0.2f));
        assertEquals(-1, DisplayUtils.dpToPxRounded(-0.2f));
        assertEquals(0, DisplayUtils.dpToPxRounded(0));
    }

    @Test
    public void autoSizeTextShrinksToFitTheHeightAndKeepsTheAskedSize() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DisplayUtils.initDensity(activity);
        AutoSizeTextView view = new AutoSizeTextView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 40);
        view.setText("title");
        // The width is exactly 400 px and the height is unconstrained, so the text has no reason
        // to shrink.
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int free = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, free);
        assertEquals(40f, view.getTextSize(), 0.01f);

        view.setText("another title");
        // An exact 20 px height forces the text to shrink, but not below 8 dp rounded to pixels.
        view.measure(width, View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        float shrunk = view.getTextSize();
        assertTrue(shrunk < 40f);
        assertTrue(shrunk >= DisplayUtils.dpToPxRounded(8));
        // Measuring unconstrained again brings back the asked 40 px, so shrinking does not
        // overwrite the asked size.
        view.setText("title");
        view.measure(width, free);
        assertEquals(40f, view.getTextSize(), 0.01f);
        // A new asked size is taken up though the text and width are the same.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 30);
        view.measure(width, free);
        assertEquals(30f, view.getTextSize(), 0.01f);
    }

    @Test
    public void imageSizeParamsFormatTheFourTypes() {
        // Types 1 to 4 map to the s, w, h and s-with-"-c" suffixes; type 5 has no mapping and
        // throws NullPointerException.
        assertEquals("=s120", ImageSizeParams.formatParam(1, 120));
        assertEquals("=w120", ImageSizeParams.formatParam(2, 120));
        assertEquals("=h120", ImageSizeParams.formatParam(3, 120));
        assertEquals("=s120-c", ImageSizeParams.formatParam(4, 120));
        assertThrows(NullPointerException.class, () -> ImageSizeParams.formatParam(5, 120));
    }
}
