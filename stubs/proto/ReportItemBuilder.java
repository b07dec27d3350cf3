// Stand-in for the ad library's protocol message types: builds a ReportItem.
package proto;

public final class ReportItemBuilder {
    private String name;
    private int count;

    public ReportItemBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public ReportItemBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public ReportItem build() {
        return new ReportItem(name, count);
    }
}
