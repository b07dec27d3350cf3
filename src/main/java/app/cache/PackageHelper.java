package app.cache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Helper that provides helper methods for access to package manager.
 */
final public class PackageHelper {
    /**
     * Delay in ms until a package manager query expires.
     */
    private static final long PM_EXPIRY_MS = 60000;

    /**
     * Time when installed packages were obtained.
     */
    private static long installedTime;

    /**
     * Cached result of getInstalledPackages, guarded by the class lock and refreshed once it is
     * older than PM_EXPIRY_MS.
     */
    private static List installedPackages;

    /**
     * Starts the launcher activity of the package; does nothing if it has no launch intent or the
     * lookup or start fails.
     */
    public static void launchPackage(String packageName) {
        Context ctx = AppContext.resolveContext(null);
        Intent intent = null;
        try {
            intent = AppContext.get().getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
        }
        if (intent != null) {
            try {
                // The context may not be an activity, so the intent needs its own task to be
                // startable.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Holds the last CachedMarketEntry; swapped whole so readers never see a half-filled entry.
     */
    private static AtomicReference<CachedMarketEntry> cachedMarketEntry = new AtomicReference<>();

    public static ErrorListener errorListener;

    /**
     * Returns the activity name of the Market app for opening app pages. If this could not be resolved, returns null.
     *
     * @param maxAgeMs is the maximum age of the cached value in ms.
     */
    public static String getMarketActivityName(long maxAgeMs) {
        CachedMarketEntry cachedMarketEntry = PackageHelper.cachedMarketEntry.get();
        // A maxAgeMs of zero or less always forces a fresh query.
        if (cachedMarketEntry != null && maxAgeMs > 0
                && cachedMarketEntry.timestamp > SystemClock.elapsedRealtime() - maxAgeMs) {
            return cachedMarketEntry.activityName;
        }
        // Regardless if able to resolve or not, note when we cache the value.
        cachedMarketEntry = new CachedMarketEntry(0);
        cachedMarketEntry.timestamp = SystemClock.elapsedRealtime();

        // Any details link works here; it only serves to find which activities handle market
        // links.
        Uri marketUri = Uri.parse("market://details?id=com.google.android.gm");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(marketUri);
        PackageManager pm = AppContext.get().getPackageManager();
        List<ResolveInfo> result = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : result) {
            String packageName = resolveInfo.activityInfo == null ? null : resolveInfo.activityInfo.packageName;
            // Only the market app's own activity is accepted, not other apps that also handle
            // market links.
            if ("com.android.vending".equals(packageName)) {
                cachedMarketEntry.activityName = resolveInfo.activityInfo.name;
                break;
            }
        }
        PackageHelper.cachedMarketEntry.set(cachedMarketEntry);
        return cachedMarketEntry.activityName;
    }

    /**
     * Returns the list of packages installed on this device or an empty list if it could not be
     * retrieved.
     */
    public static List getInstalledPackages() {
        // Taken before the lock, so a thread that waited on the lock may still see the cache as
        // fresh from another thread's load.
        long now = SystemClock.elapsedRealtime();
        synchronized (PackageHelper.class) {
            // Example: loaded at 10000 ms, now 75000 ms, 10000 < 15000 so the list is reloaded.
            if (installedPackages == null || installedTime < now - PM_EXPIRY_MS) {
                try {
                    installedPackages = AppContext.get().getPackageManager().getInstalledPackages(0);
                    if (errorListener != null && installedPackages != null) {
                        //retrieve length to force installedPackages to be resolved while protected by lock
                        int length = installedPackages.size();
                    }
                    // Only set on success, so a failed query is retried on the next call.
                    installedTime = now;
                } catch (Throwable t) {
                    t.printStackTrace();
                    if (errorListener != null) {
                        errorListener.onError(t);
                    }
                }
            }
        }
        // Read outside the lock; a failed first load yields an empty list rather than null.
        return installedPackages == null ? Collections.emptyList() : installedPackages;
    }

    /**
     * Returns true if a package with the given package name is installed.
     */
    public static boolean isPackageInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.get().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If package is not found, then packageInfo is null. This is not an error condition.
        } catch (Throwable t) {
            if (errorListener != null) {
                errorListener.onError(t);
            }
        }
        return packageInfo != null;
    }

    /**
     * Returns the android package manager instance.
     */
    public static PackageManager getPackageManager() {
        return AppContext.get().getPackageManager();
    }

    /**
     * Returns the time the given package was installed in ms, or null, if the installation time
     * could not be retrieved.
     */
    public static Long getFirstInstallTime(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContext.get().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If package is not found, then packageInfo is null. This is not an error condition.
        } catch (Throwable t) {
            if (errorListener != null) {
                errorListener.onError(t);
            }
        }
        if (packageInfo == null) {
            return null;
        }
        return packageInfo.firstInstallTime;
    }

    /**
     * Private constructor.
     */
    private PackageHelper() {
    }
}
