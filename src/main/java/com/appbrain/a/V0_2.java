package com.appbrain.a;

import java.io.Serializable;

/**
 * Options an offerwall is opened with.
 */
final class V0_2 implements Serializable {
    private final String a;

    V0_2(String options) {
        this.a = options;
    }

    final String g() {
        return a;
    }
}
