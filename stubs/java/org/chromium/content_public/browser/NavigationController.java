// Stand-in for the web engine's NavigationController of one WebContents: keeps the entries and
// the current index, and has its WebContents tell observers that each load started and finished.
// No page is fetched.
package org.chromium.content_public.browser;

import java.util.ArrayList;
import java.util.List;

public class NavigationController {
    private final WebContents webContents;
    final List<NavigationEntry> entries = new ArrayList<>();
    int index = -1;
    public boolean useDesktopUserAgent;

    NavigationController(WebContents webContents) {
        this.webContents = webContents;
    }

    /** Drops the forward entries and adds one. Like the engine's URL fixer, an address
     *  typed without a scheme ("example.com", "host:8080/x") is loaded as http. */
    public void loadUrl(LoadUrlParams params) {
        if (!params.url.matches("(?s)[a-zA-Z][a-zA-Z0-9+.-]*:.*") || params.url.matches("(?s)[^:/]+:\\d+([/?#].*)?")) {
            params.url = "http://" + params.url;
        }
        while (entries.size() > index + 1) entries.remove(entries.size() - 1);
        entries.add(new NavigationEntry(params.url, params.url));
        index++;
        webContents.load(params.url);
    }

    public boolean canGoToOffset(int offset) {
        int target = index + offset;
        return offset != 0 && target >= 0 && target < entries.size();
    }

    public void goToOffset(int offset) {
        if (!canGoToOffset(offset)) return;
        index += offset;
        webContents.load(entries.get(index).url);
    }

    public boolean canGoBack() {
        return canGoToOffset(-1);
    }

    public boolean canGoForward() {
        return canGoToOffset(1);
    }

    public void goBack() {
        goToOffset(-1);
    }

    public void goForward() {
        goToOffset(1);
    }

    public void reload() {
        if (index >= 0) webContents.load(entries.get(index).url);
    }

    public NavigationEntry getEntryAtIndex(int i) {
        return i >= 0 && i < entries.size() ? entries.get(i) : null;
    }

    public int getLastCommittedEntryIndex() {
        return index;
    }

    public void setUseDesktopUserAgent(boolean desktop) {
        useDesktopUserAgent = desktop;
    }

    /** loadIfNecessary: a history put in place without a load (a restored one) loads its current entry. */
    public void loadIfNecessary() {
        if (index >= 0 && !webContents.loadStarted) webContents.load(entries.get(index).url);
    }

    /** d() and e(): the engine's pending reload handling; nothing is ever pending here. */
    public void d() {
    }

    public void e() {
    }
}
