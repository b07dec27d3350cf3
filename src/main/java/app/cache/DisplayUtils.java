package app.cache;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;
import results.FailureFactory;
import results.ResultInspector;

/**
 * Simple display utilities.
 */
public final class DisplayUtils {

    /**
     * Stays 1 until initDensity runs, so dp and px are equal before then.
     */
    private static float density = 1;

    /**
     * Must call this once in order to convert dp to px. Only call from main thread.
     */
    public static void initDensity(Context context) {
        Resources resources = context.getResources();
        // With no resources the density keeps its previous value.
        if (resources != null) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            density = metrics.density;
        }
    }

    /**
     * Converts a dp value to pixels.
     *
     * @param dp The value to convert.
     * @return The converted value.
     */
    public static float dpToPx(float dp) {
        return dp * density;
    }

    /**
     * Converts a dp value to whole pixels. Returns 0 only if dp is 0.
     *
     * @param dp The value to convert.
     * @return The converted value.
     */
    public static int dpToPxRounded(float dp) {
        // With a density of 1.5, a dp of 0.2 rounds to 0 but returns 1, so no nonzero size
        // collapses to zero.
        int result = Math.round(dp * density);
        if (result == 0) {
            if (dp > 0) {
                return 1;
            } else if (dp < 0) {
                return -1;
            }
        }
        return result;
    }

    /**
     * Simply calls System.identityHashCode for specified {@code o} and
     * returns its hex string representation.
     */
    public static final String identityHex(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    /**
     * Returns a debug string for the continuation that never throws.
     */
    public static final String toSafeString(Continuation<?> continuation) {
        Object result;
        // A dispatched continuation's own toString is returned directly without the identity
        // suffix.
        if (continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            return continuation.toString();
        } else {
            try {
                result = continuation + "@" + identityHex(continuation);
            } catch (Throwable th) {
                result = FailureFactory.create(th);
            }
            if (ResultInspector.exceptionOrNull(result) != null) {
                // If building the string threw, the class name and identity hash are used, which
                // does not call toString on the continuation.
                result = continuation.getClass().getName() + "@" + identityHex(continuation);
            }
            return (String) result;
        }
    }
}
