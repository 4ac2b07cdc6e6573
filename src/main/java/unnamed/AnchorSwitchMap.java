package unnamed;

/**
 * Maps each {@link Anchor} value to its case in the scale animation's switch.
 */
final class AnchorSwitchMap {
    /**
     * Indexed by Anchor value minus 1. A missing Anchor constant leaves its entry 0, which the
     * switch treats as default.
     */
    static final int[] CASES = new int[Anchor.values().length];

    static {
        try {
            CASES[Anchor.TOP_LEFT - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[Anchor.TOP_RIGHT - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[Anchor.BOTTOM_LEFT - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASES[Anchor.BOTTOM_RIGHT - 1] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
