/*
 * Builds lookup tables that turn an ImeAction or a UrlInputType value into case labels 1 to 3 for
 * switch statements. Each store sits in its own try block, so a missing enum field leaves that
 * slot at 0 instead of failing class initialization.
 */
package unnamed;

public final class SwitchMapHolder {
    /**
     * Indexed by ordinal, so the array has one slot per ImeAction constant.
     */
    public static final int[] imeActionMap = new int[ImeAction.values().length];
    public static final int[] urlInputTypeMap;

    static {
        try {
            imeActionMap[ImeAction.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imeActionMap[ImeAction.SEARCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imeActionMap[ImeAction.GO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // UrlInputType constants are used as 1-based ints, so each is shifted down by one to index
        // this array.
        urlInputTypeMap = new int[UrlInputType.values().length];
        try {
            urlInputTypeMap[UrlInputType.EMPTY - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            urlInputTypeMap[UrlInputType.TEXT - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            urlInputTypeMap[UrlInputType.URL - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
