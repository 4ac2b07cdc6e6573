/*
 * Mirrors the browser's syncable tabs into NativeSyncManager's tab list. Tabs keep their relative
 * order from the tab model, so native indexes equal positions in the local tabs list. updateTab
 * decides for each tab whether to insert, update or remove it, and insertTab finds the slot from
 * the tab's neighbours in the model. tabModel must be set before any check runs.
 */
package unnamed;

import com.opera.android.op.GURL;
import com.opera.android.op.SyncedTabData;
import com.opera.android.sync.NativeSyncManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TabSyncHelper {
    final SyncController controller;
    List<Tab2> tabs;
    public TabPushObserver pushObserver;
    public TabPullObserver pullObserver;
    public TabModel tabModel;

    private TabSyncHelper(SyncController syncController) {
        controller = syncController;
        tabs = new ArrayList<Tab2>();
        pushObserver = new TabPushObserver(this, (byte) 0);
        pullObserver = new TabPullObserver(this, (byte) 0);
    }

    TabSyncHelper(SyncController syncController, byte b) {
        this(syncController);
    }

    final boolean isSyncable(Tab2 tab) {
        // insertTab depends on this check, because a tab missing from the model would give it an
        // index of -1.
        return Collections.unmodifiableList(tabModel.tabs).contains(tab) && !tab.isPrivate() && !tab.isHidden();
    }

    static SyncedTabData toSyncedTabData(Tab2 tab) {
        final SyncedTabData syncedTabData = new SyncedTabData();
        syncedTabData.setId(tab.getId());
        syncedTabData.setTitle(tab.getTitle());
        final GURL gurl = new GURL(tab.getUrl());
        // The same GURL serves as both the visible and the actual URL; the original request URL is
        // converted separately.
        syncedTabData.setVisible_url(gurl);
        syncedTabData.setUrl(gurl);
        syncedTabData.setOriginal_request_url(new GURL(tab.getOriginalUrl()));
        return syncedTabData;
    }

    final void insertTab(Tab2 tab) {
        final List<Tab2> unmodifiableList = Collections.unmodifiableList(tabModel.tabs);
        int index;
        int previous;
        // Insert right after the nearest preceding tab that is already synced.
        for (index = unmodifiableList.indexOf(tab); index > 0; index = previous) {
            previous = index - 1;
            // Trace: with model [A, B, C] and synced [A], inserting C starts at 2. B is not synced
            // and A is at 0, so C goes to index 1, giving [A, C]. If no earlier tab is synced, the
            // walk stops at 0 and inserts at the front.
            index = tabs.indexOf(unmodifiableList.get(previous));
            if (index != -1) {
                index++;
                break;
            }
        }
        // The local and native lists change at the same index, so the two stay aligned.
        tabs.add(index, tab);
        NativeSyncManager.insertTab(index, toSyncedTabData(tab));
    }

    final void removeTab(int index) {
        tabs.remove(index);
        NativeSyncManager.removeTab(index);
    }

    static void updateTab(TabSyncHelper helper, Tab2 tab) {
        // A tracked tab that is no longer syncable is removed; otherwise it is re-sent at its
        // index. An untracked tab is inserted only if it is syncable.
        int indexOf = helper.tabs.indexOf(tab);
        if (indexOf != -1) {
            if (!helper.isSyncable(tab)) {
                helper.removeTab(indexOf);
            } else {
                NativeSyncManager.updateTab(indexOf, toSyncedTabData(tab));
            }
        } else if (helper.isSyncable(tab)) {
            helper.insertTab(tab);
        }
    }
}
