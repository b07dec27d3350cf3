package com.appbrain.a;

import proto.ServerResponse;

/**
 * Result of a B_2 request: the server's answer, null if the request failed.
 */
final class y_2 {
    final ServerResponse a;

    y_2(ServerResponse response) {
        this.a = response;
    }
}
