// Stand-in for the ad library's protocol message types: where an ad request comes from.
package proto;

public enum SourceType {
    UNKNOWN_SOURCE(0), DIRECT(1), SKIPPED_INTERSTITIAL(2), USER_COMEBACK_INTERSTITIAL_EVENT(3),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(4), NO_PLAY_STORE(5);

    private final int number;

    SourceType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    /** The constant with the number, or null when there is none. */
    public static SourceType forNumber(int number) {
        for (SourceType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
