/*
 * Names the screens that a DestinationViewAction can ask to open.
 */
package unnamed;

public enum DestinationView {
    BOOKMARKS,
    HISTORY,
    SPEEDDIAL,
    SYNC,
    DASHBOARD_MAIN_FEED,
    DASHBOARD_HOT_TOPIC,
    DASHBOARD_ARTICLE,
    DATASAVINGS
}
