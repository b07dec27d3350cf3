package com.appbrain.a;

import java.io.Serializable;

/**
 * Options an offerwall is opened with.
 */
final class OfferwallOptions implements Serializable {
    /**
     * Kept Serializable so it can travel in the arguments Bundle under "intlop".
     */
    private final String value;

    OfferwallOptions(String options) {
        this.value = options;
    }

    final String getValue() {
        return value;
    }
}
