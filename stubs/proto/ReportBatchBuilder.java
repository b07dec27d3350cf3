// Stand-in for the ad library's protocol message types: builds a ReportBatch.
package proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReportBatchBuilder {
    private final List<CountedRequest> requests = new ArrayList<>();
    private final List<ReportItem> reports = new ArrayList<>();

    public ReportBatchBuilder addRequest(CountedRequest request) {
        requests.add(request);
        return this;
    }

    public ReportBatchBuilder addReport(ReportItemBuilder report) {
        reports.add(report.build());
        return this;
    }

    /** Empties the batch. */
    public ReportBatchBuilder reset() {
        requests.clear();
        reports.clear();
        return this;
    }

    public ReportBatch build() {
        return new ReportBatch(Collections.unmodifiableList(new ArrayList<>(requests)),
                Collections.unmodifiableList(new ArrayList<>(reports)));
    }
}
