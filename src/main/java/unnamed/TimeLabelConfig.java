package unnamed;

public class TimeLabelConfig {

    @clb
    @cld(a = "time_label_show_threshold")
    private int timeLabelShowThreshold;

    /**
     * Reads 0 when never set.
     */
    public int getTimeLabelShowThreshold() {
        return timeLabelShowThreshold;
    }

    public void setTimeLabelShowThreshold(int timeLabelShowThreshold) {
        this.timeLabelShowThreshold = timeLabelShowThreshold;
    }
}
