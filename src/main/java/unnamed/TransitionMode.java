package unnamed;

/**
 * What the browser fragment shows for the selected tab: nothing (no tab), the page view, or the
 * tab's own view (a tab that is a TabView).
 */
public final class TransitionMode {
    public static final int NONE = 0;
    public static final int PAGE = 1;
    public static final int ARTICLE = 2;

    private TransitionMode() {
    }

    public static int modeOf(Tab2 tab) {
        if (tab == null) {
            return NONE;
        }
        return tab instanceof TabView ? ARTICLE : PAGE;
    }
}
