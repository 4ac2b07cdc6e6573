/*
 * Holds a title and a URL, given directly or copied from a tab. The tab is kept only in the second
 * case.
 */
package unnamed;

public final class UrlEntry {
    public final String title;
    public final String url;
    public final Tab2 tab;

    public UrlEntry(String title, String url) {
        this.title = title;
        this.url = url;
        tab = null;
    }

    public UrlEntry(Tab2 tab) {
        title = tab.getTitle();
        url = tab.getUrl();
        this.tab = tab;
    }
}
