// Stand-in for the ad library's ad server: answers without a result ("no fill") unless a test sets an answer; keeps the report batches it is sent. Nothing goes over the network.
package com.appbrain.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import proto.ReportBatch;
import proto.ServerRequest;
import proto.ServerResponse;

public final class AdServer {
    private static final AdServer instance = new AdServer();

    /** The result the next requests get; null for none. */
    public volatile Map<String, String> answer;
    public final List<ServerRequest> requests = new ArrayList<>();
    public final List<ReportBatch> reports = new ArrayList<>();

    public static AdServer get() {
        return instance;
    }

    public synchronized ServerResponse request(ServerRequest request) {
        requests.add(request);
        return new ServerResponse(answer);
    }

    public synchronized void send(ReportBatch batch) {
        reports.add(batch);
    }
}
