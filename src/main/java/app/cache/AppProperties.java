package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.Log;

/**
 * Class that contains application context properties that are used throughout the app.
 */
final public class AppProperties {
    /** Package name of this app. */
    private volatile String packageName;

    /** Fields from MANIFEST. */
    private final Bundle metaData;

    /** Installation time in seconds, read from the prefs or stored there on first use. */
    final LazyValue installedSince;

    /** User's android ID. */
    private final String androidId;

    /** ISO 639 alpha-2 or alpha-3 language code. */
    private final String language;

    /** Information about the SIM and network. Never null. */
    private final CarrierInfo carrierInfo;

    /** Package name of the installer of this package. */
    private final String installer;

    /** Version code of this app. */
    private final int versionCode;

    /**
     * Stays -1 if the application info could not be read.
     */
    private int targetSdk = -1;

    /** The device's total memory in MB, or 0 if this couldn't be retrieved. */
    private final int totalMemoryMb;

    /** The app's OpenGL version, or 0 if this couldn't be retrieved. */
    private final int glEsVersion;

    /** The singleton instance of this class. */
    private static volatile AppProperties instance;

    /** Private constructor for singleton class. */
    private AppProperties() {
        Context context = AppContext.get();
        this.packageName = context.getPackageName();
        Bundle metaData = null;
        try {
            // Meta data and target SDK both come from this one lookup; on failure metaData stays
            // null and all meta getters return defaults.
            ApplicationInfo applicationInfo = PackageHelper.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            targetSdk = applicationInfo.targetSdkVersion;
            metaData = applicationInfo.metaData;
        } catch (Exception e) {
            Log.d("initManifestData", e);
        }
        this.metaData = metaData;
        PlatformCompat.getInstance().isInstantApp(context);
        PackageVersions.stripPackagePrefix(packageName);

        // initLanguage
                language = context.getResources().getConfiguration().locale.getLanguage();
        // Get user's android ID
        String tempAndroidId = Settings.Secure.getString(AppContext.get().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null IDs become empty strings so callers need no null checks.
        this.androidId = tempAndroidId == null ? "" : tempAndroidId;

        // initInstaller
        String installerPackage;
        try {
            installerPackage = PackageHelper.getPackageManager().getInstallerPackageName(getPackageName());
        } catch (Exception e) {
            installerPackage = null;
        }
        installer = (installerPackage == null) ? "" : installerPackage;

        getMetaString("flavor");

        // initCarrierInfo
        String networkCountry, simCountry, simOperator;
        try {
            // Any failure here, including no telephony service, leaves all three carrier fields
            // empty.
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
            networkCountry = telephonyManager.getNetworkCountryIso();
            networkCountry = networkCountry == null ? "" : networkCountry;
            simCountry = "";
            simOperator = "";
            // SIM data is optional; the network country is kept even if this fails.
            try {
                simCountry = telephonyManager.getSimCountryIso();
                simCountry = simCountry == null ? "" : simCountry;
                simOperator = telephonyManager.getSimOperator();
                simOperator = simOperator == null ? "" : simOperator;
            } catch (Exception e) {
            }
        } catch (Exception e) {
            networkCountry = simCountry = simOperator = "";
        }
        carrierInfo = new CarrierInfo(networkCountry, simCountry, simOperator);

        // For this app no signature check applies, so this is the version code or -1.
        versionCode = PackageVersions.getVersionCode(getPackageName());

        // initDeviceInfo
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryMb = 0;
        if (am != null) {
            try {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                // Bytes to MB; example: 4294967296 bytes gives 4096.
                memoryMb = (int) (info.totalMem / 1024 / 1024);
            } catch (Throwable t) {
            }
        }
        this.totalMemoryMb = memoryMb;
        // Read outside the try, so a failure here propagates out of the constructor.
        this.glEsVersion = am == null ? 0 : am.getDeviceConfigurationInfo().reqGlEsVersion;

        // Created before the prefetch is posted, because the prefetch task reads this field.
        installedSince = new LazyValue(new InstalledSinceSupplier());
        // Prefetch the installation time in the background
        ExecutorHolder.get().execute(new PropertiesPrefetcher(this));
    }

    /** Inits the singleton. */
    static void init() {
        // Each call replaces the instance; get() throws until this has run once.
        instance = new AppProperties();
    }

    /** Returns the singleton instance of this class. */
    public static AppProperties get() {
        if (instance == null) {
            throw new IllegalStateException("AppProperties.get() called before init()");
        }
        return instance;
    }

    /** Computes the installation time of this app. May access prefs. */
    static int computeInstalledSince() {
        PersistentPrefs prefs = ExecutorHolder.get().getPrefs();
        int installedSince = 0;
        try {
            // Stored as seconds, so the narrowing cast keeps the value intact until the year 2038
            // overflow.
            installedSince = (int) prefs.getLong("installed-since", 0);
        } catch (Exception e) {
            // When we could not retrieve the value, we use 0 instead.
        }
        // A stored 0 is treated as missing, so the current time overwrites it.
        if (installedSince == 0) {
            // No timestamp stored yet, so store the current time in seconds.
            installedSince = (int) (System.currentTimeMillis() / 1000);
            PrefsEditor editor = new PrefsEditor(prefs);
            editor.putInt("installed-since", installedSince);
            ExecutorHolder.applyEditor(editor);
        }
        return installedSince;
    }

    /** Returns a meta data string value. */
    public final String getMetaString(String tag) {
        return metaData == null ? null : metaData.getString(tag);
    }

    /**
     * Returns true if the app has indicated in its meta data that it is child directed.
     */
    public final boolean isChildDirected() {
        if (metaData == null) {
            return false;
        }
        // Accepts a boolean, the integer 1, or the strings "1" or "true" in any case.
        Object childDirected = metaData.get("appbrain.child_directed");
        if (childDirected instanceof Boolean) {
            return (Boolean) childDirected;
        }
        if (childDirected instanceof Integer) {
            return (Integer) childDirected == 1;
        }
        if (childDirected instanceof String) {
            return "1".equals(childDirected) || Boolean.parseBoolean((String) childDirected);
        }
        return false;
    }

    /** Returns the job id for the sync job if specified in the metadata. */
    public final Integer getJobId() {
        if (metaData == null) {
            return null;
        }
        Object jobId = metaData.get("appbrain.job_id");
        if (jobId instanceof Integer) {
            return (Integer) jobId;
        }
        if (jobId instanceof String) {
            // A non-numeric string throws NumberFormatException to the caller.
            return Integer.parseInt((String) jobId);
        }
        return null;
    }

    /** Returns the package of this app. */
    public final String getPackageName() {
        return packageName;
    }

    /** Returns the Unix timestamp (in seconds) when this package was installed. */
    public final int getInstalledSince() {
        // Blocks on first use until the value is read from or stored in the prefs.
        return (Integer) installedSince.get();
    }

    /** Returns the border color specified in the manifest. */
    public final int getBorderColor() {
        if (metaData == null) {
            return 0;
        }
        Object color = metaData.get("appbrain.border_color");
        if (color instanceof Integer) {
            return (Integer) color;
        }
        if (color instanceof String) {
            // An unparsable color string throws IllegalArgumentException to the caller.
            return Color.parseColor((String) color);
        }
        return 0;
    }

    /** Returns the installer of this app, or an empty string if unknown. */
    public final String getInstaller() {
        return installer;
    }

    /** Returns the version code of this app. */
    public final int getVersionCode() {
        return versionCode;
    }

    /** Returns the targeted SDK version. */
    public final int getTargetSdk() {
        return targetSdk;
    }

    /** Returns the user's android ID. */
    public final String getAndroidId() {
        return androidId;
    }

    /** Returns the ISO 639 alpha-2 or alpha-3 language code for the device's language. */
    public final String getLanguage() {
        return language;
    }

    /**
     * Returns the ISO country code of the network operator, or empty string if not available.
     */
    public final String getNetworkCountry() {
        return carrierInfo.networkCountry;
    }

    /** Returns the ISO country code of the SIM provider, or empty string if not available. */
    public final String getSimCountry() {
        return carrierInfo.simCountry;
    }

    /** Returns the SIM operator's MCC+MNC, or empty string if not available. */
    public final String getSimOperator() {
        return carrierInfo.simOperator;
    }

    /**
     * Returns the device's total memory in MB, or 0 if it couldn't be retrieved.
     */
    public final int getTotalMemoryMb() {
        return totalMemoryMb;
    }

    /**
     * Returns the OpenGL version, or 0 if it couldn't be retrieved.
     */
    public final int getGlEsVersion() {
        return glEsVersion;
    }

    /** Returns true if the app was installed by the market, as opposed to side-loaded. */
    public final boolean isVendingInstaller() {
        // False when the installer is unknown, since that is stored as an empty string.
        return "com.android.vending".equals(installer);
    }
}
