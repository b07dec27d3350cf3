/*
 * Value key made of source, app ID and package name. Two requests with equal fields compare equal
 * and hash alike. equals, hashCode and toString all use the same three fields.
 */
package com.appbrain.a;

import java.util.Objects;

import proto.SourceType;

/**
 * Key of a SharedRequestCache request: source, app ID and package name.
 */
final class RequestKey {
    final SourceType source;
    final Integer appId;
    final String packageName;

    RequestKey(SourceType source, Integer appId, String packageName) {
        this.source = source;
        this.appId = appId;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestKey)) {
            return false;
        }
        RequestKey other = (RequestKey) o;
        // Source is compared by reference, while appId and packageName are compared null-safely,
        // so two null values count as equal.
        return source == other.source && Objects.equals(appId, other.appId) && Objects.equals(packageName, other.packageName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(source, appId, packageName);
    }

    @Override
    public final String toString() {
        // Null fields print as "null", so an appId of 7 with no package name ends in "/7/null".
        return source + "/" + appId + "/" + packageName;
    }
}
