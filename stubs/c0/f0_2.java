// Stand-in for the ad library's outside main-thread executor: runs tasks on the main looper.
package c0;

import android.os.Handler;
import android.os.Looper;

public final class f0_2 {
    private static final f0_2 instance = new f0_2();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static f0_2 b() {
        return instance;
    }

    public void h(Runnable runnable) {
        handler.post(runnable);
    }
}
