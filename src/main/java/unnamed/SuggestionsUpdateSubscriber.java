/*
 * Otto subscriber that reloads the search list from the default permission store whenever a
 * PermissionChangedEvent arrives. It replaces the adapter's shown rows but not its items
 * collection.
 */
package unnamed;

import java.util.Set;
import com.squareup.otto.Subscribe;

final class SuggestionsUpdateSubscriber {
    final SearchFragment fragment;

    private SuggestionsUpdateSubscriber(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    SuggestionsUpdateSubscriber(SearchFragment searchFragment, byte b) {
        this(searchFragment);
    }

    @Subscribe
    public final void onSuggestionsChanged(PermissionChangedEvent event) {
        SiteSearchAdapter adapter = fragment.adapter;
        Set<String> sites = PermissionStores.getDefaultStore().getOrigins();
        // Any active query is not reapplied, so the full origin list is shown after the reload.
        adapter.clear();
        adapter.addAll(sites);
    }
}
