package unnamed;

/** The kind of network the device is on; its name goes into the statistics as the net mode. */
public enum NetworkType {
    UNKNOWN("unknown"),
    WIFI("wifi"),
    MOBILE("mobile");

    private final String label;

    NetworkType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
