/*
 * Immutable title and URL of one recently closed tab, as stored by RecentlyClosedTabs.
 */
package unnamed;

public final class ClosedTab {
    public final String title;
    public final String url;

    public ClosedTab(final String title, final String url) {
        this.title = title;
        this.url = url;
    }
}
