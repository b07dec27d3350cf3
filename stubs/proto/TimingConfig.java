// Stand-in for the ad library's protocol message types: how long to wait between ads, and with what chance to show one.
package proto;

public final class TimingConfig {
    private final long intervalMs;
    private final double probability;

    TimingConfig(long intervalMs, double probability) {
        this.intervalMs = intervalMs;
        this.probability = probability;
    }

    public static TimingConfigBuilder newBuilder() {
        return new TimingConfigBuilder();
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public double getProbability() {
        return probability;
    }
}
