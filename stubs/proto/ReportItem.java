// Stand-in for the ad library's protocol message types: a named count to report.
package proto;

public final class ReportItem {
    public final String name;
    public final int count;

    ReportItem(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public static ReportItemBuilder newBuilder() {
        return new ReportItemBuilder();
    }
}
