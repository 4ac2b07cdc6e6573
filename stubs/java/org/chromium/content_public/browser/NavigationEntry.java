// Stand-in for the web engine's NavigationEntry: its url, title and unique id.
package org.chromium.content_public.browser;

public class NavigationEntry {
    public final String url;
    public String title;
    private static int lastId;
    public final int id = ++lastId;

    public NavigationEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
