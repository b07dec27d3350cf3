// Stand-in for the ad library's outside main-thread helper: posts work to the main looper.
package common;

public final class MainThread {
    public static void post(Runnable runnable) {
        c0.f0_2.b().h(runnable);
    }
}
