/*
 * Collects the settings of one named remote config; build passes the builder to ConfigUrls, which
 * copies each field. Fields are package-visible so ConfigUrls.toBuilder can also set primaryUrl
 * and requireHttps, which have no setter here.
 */
package app.cache;

public final class ConfigBuilder {
    final String name;
    String primaryUrl;
    boolean requireHttps;
    boolean skipCache;
    int version;
    String urlOverride;
    String urlFallbackOverride;
    String fallbackUrl;

    ConfigBuilder(String name) {
        this.name = name;
    }

    public final void enableSkipCache() {
        skipCache = true;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public final ConfigUrls build() {
        return new ConfigUrls(this);
    }

    public final void setUrlOverride(String urlOverride) {
        this.urlOverride = urlOverride;
    }

    public final void setFallbackOverride(String urlFallbackOverride) {
        this.urlFallbackOverride = urlFallbackOverride;
    }
}
