// Stand-in for the web engine's NavigationEntry: a url, b title.
package org.chromium.content_public.browser;

public class NavigationEntry {
    public final String a;
    public String b;

    public NavigationEntry(String url, String title) {
        a = url;
        b = title;
    }
}
