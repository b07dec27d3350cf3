// Stand-in for the ad library's protocol message types: the requests and reports sent together.
package proto;

import java.util.List;

public final class ReportBatch {
    public final List<CountedRequest> requests;
    public final List<ReportItem> reports;

    ReportBatch(List<CountedRequest> requests, List<ReportItem> reports) {
        this.requests = requests;
        this.reports = reports;
    }

    public static ReportBatchBuilder newBuilder() {
        return new ReportBatchBuilder();
    }
}
