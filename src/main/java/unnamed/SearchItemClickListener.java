/*
 * Opens a PermissionsFragment for the origin at the clicked list position by posting a fragment
 * navigation on the EventBus. The position indexes the adapter's current contents, which may
 * already be filtered.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    SearchItemClickListener(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EventBus.post(FragmentNavigation.forFragmentTransit(new PermissionsFragment(fragment.adapter.getItem(position)), 4099));
    }
}
