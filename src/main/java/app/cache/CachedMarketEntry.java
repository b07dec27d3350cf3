package app.cache;

/**
 * The market activity name found at a given time; the name is null when none was found.
 */
final class CachedMarketEntry {
    long timestamp;
    String activityName;

    /**
     * The activity name starts null, which reads the same as none found.
     */
    CachedMarketEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
