package unnamed;

// Maps feed types and social categories to switch case numbers.
public final class FeedTypeSwitchMap {
    /**
     * Indexed by FeedKind ordinal. A slot left at 0 means the type has no case number.
     */
    static final int[] feedTypes = new int[FeedKind.values().length];
    static final int[] categories;

    static {
        // Each entry is guarded so that a constant missing at run time leaves its slot 0 and class
        // setup still completes.
        try {
            feedTypes[FeedKind.MAIN_FEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            feedTypes[FeedKind.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        categories = new int[SocialCategory.values().length];
        try {
            // SocialCategory values start at 1, so value minus one is the slot.
            categories[SocialCategory.VIDEO - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SocialCategory.FEED - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SocialCategory.DASHBOARD - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SocialCategory.CIRCLE - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categories[SocialCategory.MESSAGE - 1] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
