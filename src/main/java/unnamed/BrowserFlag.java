package unnamed;

/**
 * Whether a navigation opens a new tab (YES) or loads in the active tab (NO); with no active tab
 * it always opens one.
 */
public enum BrowserFlag {
    YES,
    NO;

    public final boolean evaluate(Tab2 activeTab) {
        return this == YES || activeTab == null;
    }
}
