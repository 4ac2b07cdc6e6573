/*
 * Holds site origin strings for the search list. items keeps the full collection that the filter
 * searches, while the adapter's own contents are the rows shown, which each filter result
 * replaces. getView reuses row views, and bindView shows an https marker icon and the origin
 * without its scheme or trailing slash.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.util.Collection;

final class SiteSearchAdapter extends ArrayAdapter<String> {
    /**
     * SuggestionsUpdateSubscriber does not update this collection; it replaces only the rows the
     * adapter shows.
     */
    Collection<String> items;
    /**
     * Created lazily by getFilter and then reused on later calls.
     */
    private Filter filter;

    public SiteSearchAdapter(Context context, Collection<String> strings) {
        super(context, 2130903361);
        filter = null;
        items = strings;
        addAll(strings);
    }

    public final int getViewTypeCount() {
        return 1;
    }

    public final boolean hasStableIds() {
        return true;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View root;
        // A recycled row is rebound in place; a new row is inflated only when convertView is null.
        if (convertView == null) {
            root = LayoutInflater.from(parent.getContext()).inflate(2130903414, parent, false);
        } else {
            root = convertView;
        }
        bindView(root, getItem(position));
        return root;
    }

    static void bindView(View root, String item) {
        // The row layout must have the icon as child 0 and the text as child 1.
        ViewGroup ll = (ViewGroup) root;
        StylingImageView siv = (StylingImageView) ll.getChildAt(0);
        if (item.startsWith("https")) {
            siv.setImageResource(2130837914);
        } else {
            siv.setImageResource(0);
        }
        StylingTextView stv = (StylingTextView) ll.getChildAt(1);
        String hostname = UrlUtils.stripHttpScheme(item);
        // Only one trailing slash is removed, so a stripped value such as a.com/ becomes a.com.
        if (hostname.endsWith("/")) {
            hostname = hostname.substring(0, hostname.length() - 1);
        }
        stv.setText(hostname);
    }

    public final Filter getFilter() {
        if (filter == null) {
            filter = new SiteSearchFilter(this, (byte) 0);
        }
        return filter;
    }
}
