package unnamed;

/**
 * The social bottom bar's five tabs: NONE (the label), DISCOVER (the circle button), FEED (news),
 * VIDEO and INBOX, in bar order (ViewModeMap). Values start at 1.
 */
public final class NavigationCategory {
    public static final int NONE = 1;
    public static final int FEED = 2;
    public static final int VIDEO = 3;
    public static final int DISCOVER = 4;
    public static final int INBOX = 5;
    private static final int[] VALUES = new int[]{NONE, FEED, VIDEO, DISCOVER, INBOX};

    private NavigationCategory() {
    }

    public static int[] values() {
        return VALUES.clone();
    }
}
