package unnamed;

/**
 * Where a new tab goes: after the active tab, or at the end of the tab list.
 */
public enum TabPlacement {
    AT_END,
    AFTER_ACTIVE_TAB;

    /** The tab that the new tab follows; null appends it. */
    public final Tab2 resolve(Tab2 activeTab) {
        return this == AFTER_ACTIVE_TAB ? activeTab : null;
    }
}
