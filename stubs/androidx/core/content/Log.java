// Stand-in for the ad library's outside debug log helper (an androidx look-alike): writes to the Android log.
package androidx.core.content;

public final class Log {
    public static void d(String message, Throwable t) {
        android.util.Log.d(k_2.TAG, message, t);
    }
}
