package app.cache;

/**
 * Country and operator of the network and the SIM; empty strings when unknown.
 */
final class CarrierInfo {
    final String networkCountry;
    final String simCountry;
    final String simOperator;

    /**
     * All fields are final, so an instance never changes once built.
     */
    CarrierInfo(String networkCountry, String simCountry, String simOperator) {
        this.networkCountry = networkCountry;
        this.simCountry = simCountry;
        this.simOperator = simOperator;
    }
}
