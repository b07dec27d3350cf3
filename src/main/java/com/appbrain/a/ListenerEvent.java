/*
 * Maps an event code to its upper-case name. Codes outside 1 to 4 give the four-letter string
 * "null", not a null reference.
 */
package com.appbrain.a;

/**
 * Listener events: 1 presented, 2 closed, 3 dismissed, 4 clicked.
 */
final class ListenerEvent {
    static String name(int event) {
        switch (event) {
            case 1:
                return "PRESENTED";
            case 2:
                return "CLOSED";
            case 3:
                return "DISMISSED";
            case 4:
                return "CLICKED";
            default:
                return "null";
        }
    }
}
