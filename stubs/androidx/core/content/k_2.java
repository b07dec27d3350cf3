// Stand-in for the ad library's outside log helper (an androidx look-alike): writes to the Android log.
package androidx.core.content;

public final class k_2 {
    static final String TAG = "AdLib";

    public static void c(String message) {
        android.util.Log.w(TAG, message);
    }

    public static void d(String message, Throwable t) {
        android.util.Log.w(TAG, message, t);
    }

    public static void f(String message) {
        android.util.Log.i(TAG, message);
    }

    public static void g(String message, Throwable t) {
        android.util.Log.e(TAG, message, t);
    }
}
