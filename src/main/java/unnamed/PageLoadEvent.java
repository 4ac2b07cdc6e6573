package unnamed;

public enum PageLoadEvent {
    OBML_PAGE_LOAD, CHROMIUM_PAGE_LOAD('P'), STARTUP('s'),
    DISCOVER_SWIPE('i'), DISCOVER_PREVIEW('p'), DISCOVER_VIEW('m'),
    TOTAL_PAGE_LOADS;

    public static int getIndex(PageLoadEvent event) {
        return event.index;
    }

    /**
     * OBML_PAGE_LOAD and TOTAL_PAGE_LOADS have code '\0'.
     */
    public static char getCode(PageLoadEvent event) {
        return event.code;
    }

    private static int nextIndex() {
        int current = nextOrdinal;
        nextOrdinal = current + 1;
        return current;
    }

    // No initializer: it is counted up while the constants are built and must not be reset afterwards.
    static int nextOrdinal;
    private final char code;
    /**
     * Indexes are handed out in declaration order: OBML_PAGE_LOAD gets 0 and TOTAL_PAGE_LOADS gets
     * 6, which leaves nextOrdinal at 7.
     */
    private final int index = nextIndex();

    private PageLoadEvent() {
        code = '\0';
    }

    private PageLoadEvent(char c) {
        this.code = c;
    }

}
