/*
 * Fills the SyncPagerFragment hooks for synced sessions: getItems asks native sync for the
 * sessions, getTitle and getTime label each with its device name and timestamp, createPage
 * inflates a page with a vertical list, and createAdapter fills that list with the tabs of every
 * window of the session. Each tab row opens its address through a navigation request marked as
 * coming from a synced tab.
 */
package unnamed;

import com.opera.android.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.sync.NativeSyncManager;
import com.opera.android.sync.SyncedSession;
import com.opera.android.sync.SyncedSessionTab;
import com.opera.android.sync.SyncedSessionWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Tabs from the user's other devices: one page per synced device, listing the tabs of its windows;
 * a tab opens here in a tab of its own.
 */
public final class SyncedTabs extends SyncPagerFragment<SyncedSession> {
    public SyncedTabs() {
        super(R.string.synced_tabs_title);
    }

    /** Opens the screen under the tag that SyncPagerFragment looks for on the back stack. */
    public static void show() {
        EventBus.post(new FragmentNavigation(new SyncedTabs(), "synced-fragment", true));
    }

    @Override
    protected RecyclerView.Adapter createAdapter(SyncedSession session) {
        // Tabs are flattened window by window in the order native code returns them, so windows of
        // 2 and 3 tabs give one list of 5 rows, and a session without windows gives an empty list.
        List<SyncedSessionTab> tabs = new ArrayList<>();
        for (SyncedSessionWindow window : SyncedSession.nativeGetSessionWindows(session.sessionTag)) {
            Collections.addAll(tabs, SyncedSessionWindow.nativeGetWindowTabs(window.tag, window.windowId));
        }
        return new TabsAdapter(tabs);
    }

    @Override
    protected PagerPage createPage(ViewGroup container, Object session) {
        // The container only lends layout params here; the page is returned unattached, with its
        // list inside.
        ViewGroup page = (ViewGroup) inflater.inflate(R.layout.synced_tabs_list, container, false);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return new PagerPage(this, page, list, session);
    }

    @Override
    protected String getTitle(SyncedSession session) {
        return session.deviceName;
    }

    @Override
    protected Date getTime(SyncedSession session) {
        return session.timestamp;
    }

    @Override
    protected View createLoadingView() {
        return EmptyPlaceholder.create(R.string.synced_tabs_empty_view_text, 0).inflate(contentContainer);
    }

    @Override
    protected SyncedSession[] getItems() {
        return NativeSyncManager.getSyncedSessions();
    }

    /** One row a tab: its title and address; a click opens it. */
    final class TabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<SyncedSessionTab> tabs;

        TabsAdapter(List<SyncedSessionTab> tabs) {
            this.tabs = tabs;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty subclass; every row uses the
            // same layout, so viewType is not read.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.synced_tab, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SyncedSessionTab tab = tabs.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(tab.title);
            ((TextView) holder.itemView.findViewById(R.id.url)).setText(tab.url);
            // A fresh listener is set on each bind, so a recycled row opens the tab it now shows,
            // captured as the final tab.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigationParamsBuilder builder = NavigationRequest.withUrl(tab.url);
                    builder.ownerState = TabOpenSource.SyncedTab;
                    builder.open();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
