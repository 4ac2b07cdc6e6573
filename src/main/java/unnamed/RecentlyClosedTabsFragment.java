/*
 * Dialog fragment that lists recently closed tabs from the browser's tab controller. onAttach
 * picks up the shared store, and onViewCreated wires a vertical RecyclerView through
 * ClosedTabsAdapter. onClick serves both the root view and every row. Any click closes the
 * fragment; a row click also opens its URL in a new tab at the end and removes that entry from the
 * store.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class RecentlyClosedTabsFragment extends BaseDialogFragment implements View.OnClickListener {
    RecentlyClosedTabs tabStore;

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // This has to run before the adapter is created, because the adapter reads this store.
        tabStore = BaseBrowserActivity.getInstance(activity).getTabController().recentTabs;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(2130903389, viewGroup, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setOnClickListener(this);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(2131493805);
        recyclerView.setAdapter(new ClosedTabsAdapter(this, (byte)0));
        this.getActivity();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
    }

    @Override
    public final void onClick(final View view) {
        if (this.isAdded() && this.getActivity() != null) {
            this.getFragmentManager().popBackStack();
            final Object tag = view.getTag();
            // Only rows carry a String tag, so a tap on the root view just dismisses the fragment.
            if (tag instanceof String) {
                final String link = (String)tag;
                final NavigationParamsBuilder params = NavigationRequest.withUrl(link);
                params.showsUi = true;
                params.postDataPolicy = BrowserFlag.YES;
                params.ownerState = TabOpenSource.Link;
                params.tabPosition = TabPlacement.AT_END;
                params.open();
                final RecentlyClosedTabs tabStore = this.tabStore;
                for (final ClosedTab closedTab : tabStore.tabs) {
                    if (link.equals(closedTab.url)) {
                        tabStore.tabs.remove(closedTab);
                        tabStore.save();
                        // Stops after the first match, because continuing the for-each after a
                        // removal would throw ConcurrentModificationException.
                        break;
                    }
                }
            }
        }
    }
}
