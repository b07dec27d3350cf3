package com.appbrain.a;

import java.util.Objects;

import proto.SourceType;

/**
 * Key of a B_2 request: source, app ID and package name.
 */
final class z_2 {
    final SourceType a;
    final Integer b;
    final String c;

    z_2(SourceType source, Integer appId, String packageName) {
        this.a = source;
        this.b = appId;
        this.c = packageName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof z_2)) {
            return false;
        }
        z_2 other = (z_2) o;
        return a == other.a && Objects.equals(b, other.b) && Objects.equals(c, other.c);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public final String toString() {
        return a + "/" + b + "/" + c;
    }
}
