package com.appbrain.a;

/**
 * Switch cases of the ListenerEvent events by index: presented, closed, dismissed, clicked.
 */
final class ListenerEventCases {
    /**
     * Dismissed maps to 4 and clicked to 3, matching the case labels in ListenerEventDelivery.
     */
    static final int[] cases = {1, 2, 4, 3};
}
