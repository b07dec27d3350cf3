package com.appbrain.a;

/**
 * A counter with its start value.
 */
final class Counter {
    /**
     * Mutable and unsynchronized; callers change value directly.
     */
    int value;

    Counter(int start) {
        this.value = start;
    }
}
