/*
 * Lists the origins held in the default permission store and lets the user filter them with a
 * search view. onCreateView loads the origins into a SiteSearchAdapter and wires the query, open,
 * close and item-click listeners. It also registers a subscriber that reloads the list on each
 * PermissionChangedEvent, and onDestroyView unregisters it, so registration is tied to the view's
 * lifetime. Choosing an origin posts a navigation event to a PermissionsFragment for that origin.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;

import java.util.Set;

public final class SearchFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each fragment keeps one subscriber instance, so the unregister call removes the same object
     * that register added.
     */
    private final SuggestionsUpdateSubscriber subscriber = new SuggestionsUpdateSubscriber(this, (byte) 0);
    View view;
    SiteSearchAdapter adapter;

    public SearchFragment() {
        super(2131296873);
        itemView.setBinder(ToolbarItemBinder.create(new SingleItemProvider()));
    }

    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return AppInfo.createAnimation(getActivity(), super.onCreateAnimation(transit, enter, nextAnim), transit, enter, nextAnim);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Set<String> sites = PermissionStores.getDefaultStore().getOrigins();
        // The adapter is built before super.onCreateView, and every listener reads it from this
        // field.
        adapter = new SiteSearchAdapter(getActivity().getApplicationContext(), sites);
        view = super.onCreateView(inflater, container, savedInstanceState);
        inflater.inflate(2130903087, contentContainer);
        SearchView searchView = (SearchView) view.findViewById(2131493551);
        searchView.setVisibility(View.VISIBLE);
        ListView listView = (ListView) view.findViewById(2131493132);
        listView.setAdapter(adapter);
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        // The hint goes through Html.fromHtml so that the font tag colours the hint text.
        searchView.setQueryHint(Html.fromHtml("<font color = #cccdd2>" + getString(2131296882) + "</font>"));
        searchView.setOnSearchClickListener(new SearchOpenListener(this));
        searchView.setOnCloseListener(new SearchCloseListener(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        // Registration happens on every onCreateView and is matched by the unregister in
        // onDestroyView.
        EventBus.register(this.subscriber);
        return view;
    }

    public final void onDestroyView() {
        EventBus.unregister(this.subscriber);
        super.onDestroyView();
    }
}
