package unnamed;

public class FreshnessRule {
    @clb
    @cld(a = "hour")
    public int hour;

    @clb
    @cld(a = "count")
    public int count;

    /**
     * Fields are public and can change after construction.
     */
    public FreshnessRule(int hour, int count) {
        this.hour = hour;
        this.count = count;
    }
}
