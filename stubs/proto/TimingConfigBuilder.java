// Stand-in for the ad library's protocol message types: builds a TimingConfig.
package proto;

public final class TimingConfigBuilder {
    private long delayMs;
    private double probability;

    public TimingConfigBuilder setDelayMs(long delayMs) {
        this.delayMs = delayMs;
        return this;
    }

    public TimingConfigBuilder setProbability(double probability) {
        this.probability = probability;
        return this;
    }

    public TimingConfig build() {
        return new TimingConfig(delayMs, probability);
    }
}
