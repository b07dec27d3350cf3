// Stand-in for the outside advertising-id client's answer: the id and the limit-tracking flag.
package settings;

public final class SettingsResult {
    private final String id;
    private final boolean limitTracking;

    public SettingsResult(String id, boolean limitTracking) {
        this.id = id;
        this.limitTracking = limitTracking;
    }

    public String first() {
        return id;
    }

    public boolean second() {
        return limitTracking;
    }
}
