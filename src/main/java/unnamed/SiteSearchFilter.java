/*
 * Filters the adapter's full items collection by substring and republishes the matches into the
 * adapter, replacing the rows it showed. performFiltering builds the match list, and
 * publishResults applies that list to the adapter.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

final class SiteSearchFilter extends Filter {
    final SiteSearchAdapter adapter;

    private SiteSearchFilter(SiteSearchAdapter adapter) {
        this.adapter = adapter;
    }

    SiteSearchFilter(SiteSearchAdapter adapter, byte b) {
        this(adapter);
    }

    protected final FilterResults performFiltering(CharSequence criteria) {
        FilterResults filterResults = new FilterResults();
        List list = new ArrayList();
        // A null query copies every item; an empty query also keeps every item, because every
        // string contains the empty string.
        if (criteria == null) {
            list = new ArrayList(adapter.items);
        } else {
            for (String item : adapter.items) {
                if (item.contains(criteria)) {
                    list.add(item);
                }
            }
        }
        filterResults.values = list;
        filterResults.count = list.size();
        return filterResults;
    }

    protected final void publishResults(CharSequence constraint, FilterResults results) {
        List fl = (List) results.values;
        SiteSearchAdapter target = adapter;
        // clear followed by addAll replaces the shown rows with the result list.
        target.clear();
        target.addAll(fl);
    }
}
