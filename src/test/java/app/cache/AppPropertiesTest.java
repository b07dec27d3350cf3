/*
 * Robolectric tests for AppProperties, PackageHelper, PackageVersions and AppUserAgent's installer
 * source, run against the shadow package manager. setUp initialises AppContext first, because
 * every later helper is static and takes no context argument. Packages are installed through the
 * shadow, and the main looper is idled to move time past cache windows.
 */
package app.cache;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/** AppProperties, PackageHelper, PackageVersions and the installer source. */
@RunWith(RobolectricTestRunner.class)
public class AppPropertiesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PackageManager pm;

    @Before
    public void setUp() {
        AppContext.init(context);
        pm = context.getPackageManager();
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager and returns it, so a caller can
     * attach signing info afterwards.
     */
    private PackageInfo install(String name, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionCode = versionCode;
        shadowOf(pm).installPackage(info);
        return info;
    }

    @Test
    public void propertiesDescribeTheAppAndKeepTheInstallTime() throws Exception {
        String own = context.getPackageName();
        // The installer is set to the store package, which is what the isVendingInstaller check
        // later expects.
        pm.setInstallerPackageName(own, "com.android.vending");
        Bundle meta = new Bundle();
        meta.putString("appbrain.child_directed", "true");
        shadowOf(pm).getInternalMutablePackageInfo(own).applicationInfo.metaData = meta;
        // Removing the stored value makes init record a fresh install time.
        ExecutorHolder.get().getPrefs().edit().remove("installed-since").apply();

        AppProperties.init();
        AppProperties props = AppProperties.get();
        assertEquals(own, props.getPackageName());
        assertEquals(pm.getPackageInfo(own, 0).versionCode, props.getVersionCode());
        assertEquals("com.android.vending", props.getInstaller());
        assertTrue(props.isVendingInstaller());
        assertTrue(props.isChildDirected());
        int since = props.getInstalledSince();
        // The stored time is in epoch seconds and must lie within 60 seconds of now; it must also
        // have been written back to prefs.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - since) < 60);
        assertEquals(since, ExecutorHolder.get().getPrefs().getInt(0, "installed-since"));

        // Once a value of 1000 is stored, a second init reads it back instead of replacing it with
        // the current time.
        ExecutorHolder.get().getPrefs().edit().putInt("installed-since", 1000).apply();
        AppProperties.init();
        assertEquals(1000, AppProperties.get().getInstalledSince());
    }

    @Test
    public void packageQueriesAnswerForInstalledAndMissingPackages() {
        // A missing package gives false, a null install time and a version code of -1.
        assertFalse(PackageHelper.isPackageInstalled("com.example.none"));
        assertNull(PackageHelper.getFirstInstallTime("com.example.none"));
        assertEquals(-1, PackageVersions.getVersionCode("com.example.none"));
        install("com.example.v", 12);
        assertEquals(12, PackageVersions.getVersionCode("com.example.v"));

        // The installed list is kept for a minute.
        int before = PackageHelper.getInstalledPackages().size();
        // A package installed inside the cache window is not yet counted; after 61 seconds on the
        // main looper the list holds exactly one more entry.
        install("com.example.later", 1);
        assertEquals(before, PackageHelper.getInstalledPackages().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(before + 1, PackageHelper.getInstalledPackages().size());
    }

    @Test
    public void installerSourceIsTheMarketVersionSignedOrNot() {
        // The cast gives access to refresh(); with no store package installed, the source reads
        // -1.
        CachedValue source = (CachedValue) AppUserAgent.getInstallerSource();
        source.refresh();
        assertEquals(-1, source.get());

        // The store package is installed at version 80, given a signature and made to resolve the
        // view intent, so both the activity lookup and the installer source can find it.
        PackageInfo market = install("com.android.vending", 80);
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[] {new Signature("0102")});
        market.signingInfo = signing;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = "com.android.vending";
        activity.name = "com.android.vending.AssetBrowserActivity";
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        shadowOf(pm).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gm")), resolve);
        // As asserted, an argument of 60000 yields null while 0 yields the resolved activity's
        // name.
        assertNull(PackageHelper.getMarketActivityName(60000));
        assertEquals(activity.name, PackageHelper.getMarketActivityName(0));

        // After five hours of idling and a refresh, the source reads -80, the store package's
        // version code 80 negated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(5));
        source.refresh();
        assertEquals(-80, source.get());
    }
}
