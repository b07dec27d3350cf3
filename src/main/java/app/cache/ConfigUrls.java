/*
 * Turns a config's settings into a URL list on every getUrls or toString call, reading the
 * settings store each time, so later changes take effect. resolveUrls picks the source text, and
 * splitUrls splits it on commas, checks https when required and combines each URL with the
 * fallback text. toBuilder copies every field back so a changed variant can be built.
 */
package app.cache;

import java.util.ArrayList;

/**
 * Class responsible for deciding what URL to use for a particular remote
 * configuration.
 */
public final class ConfigUrls {
    private final String urlOverride;
    private final String urlFallbackOverride;
    private final String fallbackUrl;
    private final String primaryUrl;
    private final boolean skipCache;
    private final boolean requireHttps;
    private final int version;
    private final String name;

    /**
     * Create a new builder for config URLs.
     *
     * @param configName The name of the config file.
     */
    public static ConfigBuilder builder(String configName) {
        return new ConfigBuilder(configName);
    }

    /**
     * Pieces are not trimmed, so a space after a comma makes that piece fail the https check, and
     * one failing piece throws for the whole list.
     */
    private ArrayList<String> splitUrls(String urls, String fallbackUrls) {
        String[] split = urls.split(",");
        ArrayList<String> results = new ArrayList<>(split.length);
        for (String url : split) {
            if (requireHttps && !url.startsWith("https")) {
                throw new IllegalStateException("TestableUrl does not use https: ".concat(url));
            }
            if (fallbackUrls != null) {
                url = androidx.concurrent.futures.a_2.a(url, fallbackUrls);
            }
            results.add(url);
        }
        return results;
    }

    private ArrayList<String> resolveUrls() {
        String fallbackUrls;
        // A stored value under the primaryUrl key wins outright and turns off fallback combining;
        // only when it is absent does the name, possibly replaced by the urlOverride setting,
        // become the source.
        String urls = primaryUrl == null ? null : ExecutorHolder.get().getSettings().getString(primaryUrl, null);
        if (urls == null) {
            urls = name;
            if (urlOverride != null) {
                urls = ExecutorHolder.get().getSettings().getString(urlOverride, urls);
            }
            if (urlFallbackOverride != null) {
                // When the override setting is absent, the builder's fallbackUrl is used.
                fallbackUrls = ExecutorHolder.get().getSettings().getString(urlFallbackOverride, fallbackUrl);
            } else {
                fallbackUrls = fallbackUrl;
            }
        } else {
            fallbackUrls = null;
        }
        return splitUrls(urls, fallbackUrls);
    }

    ConfigUrls(ConfigBuilder builder) {
        this.name = builder.name;
        this.fallbackUrl = builder.fallbackUrl;
        this.version = builder.version;
        this.skipCache = builder.skipCache;
        this.urlOverride = builder.urlOverride;
        this.urlFallbackOverride = builder.urlFallbackOverride;
        this.primaryUrl = builder.primaryUrl;
        this.requireHttps = builder.requireHttps;
    }

    public final ConfigBuilder toBuilder() {
        ConfigBuilder builder = new ConfigBuilder(name);
        builder.fallbackUrl = fallbackUrl;
        builder.version = version;
        builder.skipCache = skipCache;
        builder.urlOverride = urlOverride;
        builder.urlFallbackOverride = urlFallbackOverride;
        builder.primaryUrl = primaryUrl;
        builder.requireHttps = requireHttps;
        return builder;
    }

    public final ArrayList<String> getUrls() {
        return resolveUrls();
    }

    @Override
    public final String toString() {
        // split always returns at least one element, even for an empty string, so get(0) has an
        // element to read.
        return resolveUrls().get(0);
    }
}
