package unnamed;

/**
 * How PopupLayout places its content around the anchor: DEFAULT tries below, then above;
 * SKIP_BELOW never places it below and SKIP_ABOVE never above.
 */
public final class PlacementMode {
    public static final int DEFAULT = 1;
    public static final int SKIP_BELOW = 2;
    public static final int SKIP_ABOVE = 3;

    private PlacementMode() {
    }
}
