/*
 * Lookup table indexed by visibility value minus one; each NoSuchFieldError catch leaves that slot
 * at 0, which applyStateToTab treats as disabling both hiding and showing.
 */
package unnamed;

// Maps each visibility value to its branch in TopControlsState.applyStateToTab
final class TopControlsVisibilityMap {
    static final int[] mapping = new int[TopControlsVisibility.values().length];

    static {
        try {
            mapping[TopControlsVisibility.HIDDEN - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TopControlsVisibility.SHOWN - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TopControlsVisibility.BOTH - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
