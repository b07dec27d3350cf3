package app.cache;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Offers compatibility mode for different versions that provide specific
 * API function calls.
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
public class PlatformCompat extends common.PlatformCompatImpl {
    private static JellyBeanMr2Compat instance;

    private static volatile Boolean instantAppsCache;

    public PlatformCompat() {
        // The created AtomicInteger is not stored anywhere.
        new AtomicInteger(1);
    }

    /**
     * Gets or creates the instance of the PlatformCompat to use for this application.
     * The subclass depends on the SDK version of the device.
     */
    public synchronized static PlatformCompat getInstance() {
        if (instance == null) {
            int sdk = Build.VERSION.SDK_INT;
            // Every branch yields a JellyBeanMr2Compat subclass, so methods that throw here are
            // always overridden in the chosen class.
            instance = sdk >= Build.VERSION_CODES.P
                    ? new PieCompat()
                    : sdk >= Build.VERSION_CODES.O
                    ? new OreoCompat()
                    : sdk >= Build.VERSION_CODES.KITKAT_WATCH
                    ? new KitKatWatchCompat() : new JellyBeanMr2Compat();
        }
        return instance;
    }

    /**
     * Gets an instance of a notification Builder.
     * @param context Context to be used for Builder instantiation.
     * @return the newly generated builder for the notification.
     */
    public Notification.Builder createNotificationBuilder(Context context) {
        return new Notification.Builder(context);
    }

    /**
     * Creates a notification. Implemented by subclasses.
     */
    public Notification buildNotification(Context context, String tag, String id,
            final PendingIntent intent) {
        throw null;
    }

    /**
     * Creates a notification channel. Does nothing on this version.
     * @param context Context to create the channel in.
     * @param channelId Identifier for the notification channel.
     * @param name Name of the new channel.
     */
    public void createNotificationChannel(Context context, String channelId, String name) {
    }

    /**
     * Sets the background drawable of a view.
     * @param view View that gets the background.
     * @param background Drawable to use as the background.
     */
    public void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Gets the screen size of the current display. Implemented by subclasses.
     */
    public Point getDisplaySize(Context context) {
        throw null;
    }

    /**
     * Creates a handler for the looper. Implemented by subclasses.
     */
    public Handler createHandler(Looper looper) {
        throw null;
    }

    /**
     * Gets the user agent string.
     * @param context Context to get the user agent string for.
     * @return The user agent, or the system http agent if it cannot be obtained.
     */
    public String getUserAgent(Context context) {
        try {
            // The hidden constructor is reached through reflection; any failure falls back to the
            // system http.agent.
            Constructor<WebSettings> cons = WebSettings.class
                    .getDeclaredConstructor(Context.class, WebView.class);
            cons.setAccessible(true);
            try {
                return cons.newInstance(context, null).getUserAgentString();
            } finally {
                // Accessibility is reset even when construction throws.
                cons.setAccessible(false);
            }
        } catch (Throwable e) {
            return System.getProperty("http.agent");
        }
    }

    /**
     * Gets the state of the screen.
     * @param context Context to get the power manager from.
     * @return 2 if the screen is on, 1 if it is off, 0 if unknown.
     */
    public int getScreenState(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            //noinspection deprecation
            return pm.isScreenOn() ? 2 : 1;
        } catch (Throwable e) {
            androidx.core.content.k_2.d("Problem getting screenflags from pm", e);
        }
        return 0;
    }

    /**
     * Gets the available disk space in KB. Implemented by subclasses.
     */
    public int getAvailableDisk() {
        throw null;
    }

    /**
     * Enables hardware acceleration for the activity's window. Implemented by subclasses.
     * @param activity Activity whose window gets the flag.
     */
    public void enableHardwareAcceleration(Activity activity) {
        throw null;
    }

    /**
     * Pauses a WebView instance. Implemented by subclasses.
     * @param webView WebView that will be paused.
     */
    public void pauseWebView(WebView webView) {
        throw null;
    }

    /**
     * Resumes a paused WebView instance. Implemented by subclasses.
     * @param webView WebView that will be resumed.
     */
    public void resumeWebView(WebView webView) {
        throw null;
    }

    /**
     * Gets the number of CPUs available. Implemented by subclasses.
     */
    public int getCpuCount() {
        throw null;
    }

    /**
     * Determines if the application runs as an instant app. The result is cached.
     * @param context Context of the current application.
     * @return whether the application is an instant app.
     */
    public final boolean isInstantApp(Context context) {
        // Concurrent first calls may each run the check; they get the same answer, so the race is
        // harmless.
        if (instantAppsCache == null) {
            instantAppsCache = checkInstantApp(context);
        }
        return instantAppsCache;
    }

    /**
     * Determines if the application runs as an instant app by looking up the instant apps runtime class.
     * @param context Context of the application instance.
     * @return whether the instant apps runtime is present.
     */
    protected boolean checkInstantApp(Context context) {
        try {
            // Only the presence of the class is tested; it is never initialized or used.
            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            return true;
        } catch (ClassNotFoundException ignored) {
        }
        return false;
    }
}
