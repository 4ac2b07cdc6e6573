/*
 * One history entry: url is fixed at construction, title can change later; the constructor takes
 * the title first, then the url.
 */
package unnamed;

public class TabNavigationEntry {
    final String url;
    String title;

    public TabNavigationEntry(String title, String url) {
        this.url = url;
        this.title = title;
    }
}
