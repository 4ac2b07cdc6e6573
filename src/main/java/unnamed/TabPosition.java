package unnamed;

/**
 * Whether a new tab is private: never, always, or as the active tab is.
 */
public enum TabPosition {
    PERSISTENT,
    INCOGNITO,
    SAME_AS_LAST_ACTIVE;

    public final boolean evaluate(Tab2 activeTab) {
        switch (this) {
            case INCOGNITO:
                return true;
            case SAME_AS_LAST_ACTIVE:
                return activeTab != null && activeTab.isPrivate();
            default:
                return false;
        }
    }
}
