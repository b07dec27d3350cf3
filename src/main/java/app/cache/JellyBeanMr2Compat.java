package app.cache;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/**
 * Offers compatibility mode for JellyBean MR2 systems.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class JellyBeanMr2Compat extends JellyBeanCompat {
    /**
     * Gets the available space of the data directory.
     * @return The space in KB, or -1 on failure.
     */
    @Override
    public final int getAvailableDisk() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // The math is done in long and capped at Integer.MAX_VALUE KB, so disks over about 2
            // TB do not overflow the int.
            return (int) Math.min(stat.getAvailableBlocksLong()
                    * stat.getBlockSizeLong() / 1024, Integer.MAX_VALUE);
        } catch (Throwable e) {
            return -1;
        }
    }
}
