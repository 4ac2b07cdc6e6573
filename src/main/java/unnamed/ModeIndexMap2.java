package unnamed;

// Maps ModeIndex values to the case numbers of a switch over them.
final class ModeIndexMap2 {

    /**
     * Each constant minus one indexes the array; a constant absent at run time leaves its slot
     * zero.
     */
    static final int[] ordinalMap = new int[ModeIndex.values().length];

    static {
        try {
            ordinalMap[ModeIndex.URL - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ModeIndex.SEARCH - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ModeIndex.PAGE - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
