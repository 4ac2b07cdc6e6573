// Stand-in for the web engine's NavigationEntry: a url, b title, and its unique id.
package org.chromium.content_public.browser;

public class NavigationEntry {
    public final String a;
    public String b;
    private static int lastId;
    public final int id = ++lastId;

    public NavigationEntry(String url, String title) {
        a = url;
        b = title;
    }
}
