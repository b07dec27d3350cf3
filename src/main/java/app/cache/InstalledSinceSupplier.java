/*
 * Supplier that computes the installation time in seconds through
 * AppProperties.computeInstalledSince.
 */
package app.cache;

final class InstalledSinceSupplier implements Supplier {
   @Override
   public final Object get() {
      return AppProperties.computeInstalledSince();
   }
}
