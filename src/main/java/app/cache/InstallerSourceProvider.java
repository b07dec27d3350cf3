/*
 * Yields the Play Store package's version code when a market activity is found, otherwise -1.
 */
package app.cache;

final class InstallerSourceProvider implements Supplier {
    @Override
    public final Object get() {
        return PackageHelper.getMarketActivityName(0L) != null
                ? PackageVersions.getVersionCode("com.android.vending") : -1;
    }
}
