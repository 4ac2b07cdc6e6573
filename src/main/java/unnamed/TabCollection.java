/*
 * Iterable view of the Tab objects behind a TabModel's Tab2 entries, skipping entries for which
 * WebTab.getTab yields null. Both lookups scan the model's tab list in order and match the web
 * contents by identity, returning either the Tab2 entry or its Tab, and null when nothing matches.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;

import java.util.Collections;
import java.util.Iterator;

import org.chromium.content_public.browser.WebContents;

public final class TabCollection implements Iterable<Tab> {
    final TabModel tabModel;

    public TabCollection(TabModel tabModel) {
        this.tabModel = tabModel;
    }

    public final Tab getActiveTab() {
        return WebTab.getTab(tabModel.currentTab);
    }

    @Override
    public final Iterator<Tab> iterator() {
        return new TabIterator(this);
    }

    public final Tab2 findTab(ChromiumTab tab) {
        return findEntryByContents(tab.getWebContents());
    }

    public final Tab2 findTabEntry(Tab tab) {
        return findEntryByContents(tab.chromiumTab.getWebContents());
    }

    private Tab2 findEntryByContents(WebContents contents) {
        // The list is wrapped read-only while it is scanned, and the first match wins.
        for (Tab2 tabEntry : Collections.unmodifiableList(tabModel.tabs)) {
            Tab tab = WebTab.getTab(tabEntry);
            if (tab != null && tab.ownsContents(contents)) {
                return tabEntry;
            }
        }
        return null;
    }

    public final Tab findTabByContents(WebContents contents) {
        for (Tab2 tabEntry : Collections.unmodifiableList(tabModel.tabs)) {
            Tab tab = WebTab.getTab(tabEntry);
            if (tab != null && tab.ownsContents(contents)) {
                return tab;
            }
        }
        return null;
    }

}
