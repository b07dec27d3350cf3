package com.appbrain.a;

import proto.ServerResponse;

/**
 * Result of a SharedRequestCache request: the server's answer, null if the request failed.
 */
final class RequestResult {
    /**
     * A null response is handed to the waiters but never cached by SharedRequestTask.
     */
    final ServerResponse response;

    RequestResult(ServerResponse response) {
        this.response = response;
    }
}
