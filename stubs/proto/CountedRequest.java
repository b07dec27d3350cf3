// Stand-in for the ad library's protocol message types: a request that may be sent a limited number of times.
package proto;

public final class CountedRequest {
    private final String key;
    private final boolean counted;

    public CountedRequest(String key, boolean counted) {
        this.key = key;
        this.counted = counted;
    }

    public String getKey() {
        return key;
    }

    public boolean isCounted() {
        return counted;
    }
}
