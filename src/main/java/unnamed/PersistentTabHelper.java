/*
 * Keeps a tab's navigation history for persistence. A PersistentTabListener resets the history
 * wrapper on URL changes, dialogs, crashes and selection while loading, and marks it loaded on
 * pause or selection. buildNavigationHistory turns a descriptor list back into a native
 * NavigationHistory.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.op.GURL;
import com.opera.android.op.NativePersistentTabHelper;
import com.opera.android.op.NavigationEntry;
import com.opera.android.op.NavigationHistory;
import com.opera.android.op.PageState;

import org.chromium.content_public.browser.WebContents;

public final class PersistentTabHelper extends NativePersistentTabHelper {
    public NavigationHistoryWrapper history;
    public boolean historyLoaded;

    public PersistentTabHelper(ChromiumTab tab, WebContents webContents) {
        super(webContents);
        // Registers its own listener, so each helper follows its tab's events from construction
        // on.
        tab.addListener(new PersistentTabListener(this, (byte) 0));
    }

    public final void resetHistory() {
        // A fresh wrapper around the current native history; historyLoaded goes back to false
        // until the next pause or selection.
        this.history = new NavigationHistoryWrapper(createNavigationHistory());
        this.historyLoaded = false;
    }

    public static NavigationHistory buildNavigationHistory(
            DescriptorList list) {

        NavigationHistory history = new NavigationHistory();
        int count = list.count();
        for (int i = 0; i < count; i++) {
            NavigationEntry entry = history.AppendNewEntry();
            ContentDescriptor descriptor = list.get(i);
            entry.SetURL(new GURL(descriptor.getMimeType()));
            entry.SetVirtualURL(new GURL(descriptor.getPath()));
            entry.SetTitle(descriptor.getName() != null ? descriptor.getName() : "");
            // Page ids follow list position: the first entry gets 0, the second 1.
            entry.SetPageID(i);
            // Every entry takes the current desktop user agent setting, not a per-entry value.
            entry.SetIsOverridingUserAgent(AppServices.getSettings().isDesktopUserAgent());
            // Entries without data keep the default page state.
            if (descriptor.getData() != null) {
                PageState pageState = PageState.PageStateFromEncodedData(descriptor.getData());
                entry.SetPageState(pageState);
            }
        }
        history.set_current_entry(list.size());
        return history;
    }


    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
