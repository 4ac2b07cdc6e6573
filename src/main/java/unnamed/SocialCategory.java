package unnamed;

/**
 * The social bottom bar's tabs as SocialNavigator names them by page, each the NavigationCategory
 * value its button selects: FEED (the main feed, For you), DASHBOARD (the news pager, News),
 * VIDEO, CIRCLE and MESSAGE.
 */
public final class SocialCategory {
    public static final int FEED = NavigationCategory.NONE;
    public static final int DASHBOARD = NavigationCategory.FEED;
    public static final int VIDEO = NavigationCategory.VIDEO;
    public static final int CIRCLE = NavigationCategory.DISCOVER;
    public static final int MESSAGE = NavigationCategory.INBOX;

    private SocialCategory() {
    }

    public static int[] values() {
        return NavigationCategory.values();
    }
}
