package unnamed;

public class ListPosition {
    @clb
    @cld(a = "default_position")
    private int defaultPosition;

    @clb
    @cld(a = "relative_position")
    private int relativePosition;

    /**
     * A String here, unlike the int consumed in ReadProgress.
     */
    @clb
    @cld(a = "consumed")
    private String consumed;

    /**
     * The int positions read 0 when never set.
     */
    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public int getRelativePosition() {
        return relativePosition;
    }

    public void setRelativePosition(int relativePosition) {
        this.relativePosition = relativePosition;
    }

    public String getConsumed() {
        return consumed;
    }

    public void setConsumed(String consumed) {
        this.consumed = consumed;
    }
}
