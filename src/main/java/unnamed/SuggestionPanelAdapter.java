/*
 * List adapter for the suggestion panel that builds its rows from incoming suggestion entries and
 * inflates one layout per row kind. setSuggestions groups search entries into one section row and
 * top-site entries into another, placing these sections at the front, and adds other entries as
 * single rows until a cap is reached. getView binds each row to its view along with the current
 * query text, and wires text taps to the click handler's listener when one is set. Only one
 * DataSetObserver is kept; registering replaces the previous one.
 */
package unnamed;

import com.opera.android.R;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.opera.android.suggestion.TopSitePanel;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class SuggestionPanelAdapter extends BaseAdapter implements QuerySuggestionsListener {
    public SuggestionClickHandler state = new SuggestionClickHandler();

    /**
     * Starts empty so getCount and getView work before any suggestions arrive.
     */
    private List<SuggestionViewItem> items = Collections.emptyList();

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public SuggestionViewItem getRow(int position) {
        if (isOutOfRange(position)) {
            throw new IndexOutOfBoundsException();
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private DataSetObserver observer;
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.observer = observer;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Clears the stored observer whatever argument is passed.
        this.observer = null;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final SuggestionClickHandler state = this.state;
        final SuggestionViewItem row = getRow(position);
        // Views are inflated only when no recycled view is given; recycled views keep the layout
        // matched by getItemViewType.
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int resId;
            switch (row.getViewType()) {
                case SuggestionViewType.SUGGESTION:
                    resId = R.layout.row_suggestion;
                    break;
                case SuggestionViewType.SEARCH:
                    resId = R.layout.row_search_suggestion;
                    break;
                case SuggestionViewType.TOP_SITES:
                    resId = R.layout.row_topsite;
                    break;
                default:
                    resId = -1;
                    break;
            }
            v = inflater.inflate(resId, parent, false);
            // A freshly inflated top-site panel gets its own avatar adapter for its grid.
            if (v instanceof TopSitePanel) {
                TopSitePanel panel = (TopSitePanel) v;
                TopSiteAvatarAdapter adapter = new TopSiteAvatarAdapter();
                panel.gridView.setAdapter(adapter);
            }
        }
        if (v instanceof SuggestionView) {
            final SuggestionView view = (SuggestionView) v;
            view.bind(row);
            view.setQuery(state.queryText);
            // Only plain suggestion rows get a text click handler; search and top-site sections do
            // not, and nothing is attached when no listener is set.
            if (row.getViewType() != SuggestionViewType.SEARCH
                    && row.getViewType() != SuggestionViewType.TOP_SITES
                    && state.listener != null) {
                View textView = view.asView().findViewById(R.id.suggestion_text);
                textView.setOnClickListener(new SuggestionTextClickListener(state, row));
            }
        }
        return v;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are shifted down by one, so a row of view type 2 reports 1; out-of-range
        // positions report -1.
        return isOutOfRange(position)
                ? -1
                : getRow(position).getViewType() - 1;
    }

    @Override
    public int getViewTypeCount() {
        return SuggestionViewType.values().length;
    }

    @Override
    public void setSuggestions(String queryText, List<SuggestionEntry> data) {
        List<SuggestionViewItem> rows = new LinkedList<>();

        SuggestionSection topSitesSection = new SuggestionSection(SuggestionViewType.TOP_SITES);
        SuggestionSection searchSection = new SuggestionSection(SuggestionViewType.SEARCH);

        int totalCells = 0;
        // Stops once 20 rows have been created or the data runs out; each section counts once
        // however many entries it holds.
        for (int i = 0; i < data.size() && totalCells < 20; i++) {
            SuggestionEntry entry = data.get(i);
            switch (entry.type) {
                case SEARCH: {
                    if (searchSection.size() == 0) {
                        // Sections are inserted at index 0 when first seen, so the section created
                        // later sits in front of the earlier one.
                        rows.add(0, searchSection);
                        totalCells++;
                    }
                    searchSection.add(entry);
                    break;
                }
                case TOP_SITE_HISTORY:
                case TOP_SITE_SNOW: {
                    if (topSitesSection.size() == 0) {
                        rows.add(0, topSitesSection);
                        totalCells++;
                    }
                    topSitesSection.add(entry);
                    break;
                }
                default: {
                    // Once any top-site entry has been seen, later plain entries are dropped, and
                    // an entry whose url matches an existing single row is skipped as a duplicate.
                    if (topSitesSection.size() != 0 || containsEntry(rows, entry)) {
                        break;
                    }
                    int viewType;
                    switch (entry.type) {
                        case HISTORY:
                        case FAVORITE:
                        case BOOKMARK:
                        case WEBUI:
                            viewType = SuggestionViewType.SUGGESTION;
                            break;
                        case SEARCH:
                            viewType = SuggestionViewType.SEARCH;
                            break;
                        case TOP_SITE_HISTORY:
                        case TOP_SITE_SNOW:
                            viewType = SuggestionViewType.TOP_SITES;
                            break;
                        case INVALID:
                        default:
                            viewType = SuggestionViewType.SUGGESTION;
                            break;
                    }
                    rows.add(new SuggestionRow(entry, viewType));
                    totalCells++;
                    break;
                }
            }
        }

        // The query text is stored with the rows so views bound afterwards highlight against the
        // matching query.
        this.items = rows;
        this.state.queryText = queryText;
        notifyDataSetChanged();
        if (observer != null) {
            observer.onChanged();
        }
    }

    private static boolean containsEntry(List<SuggestionViewItem> items, SuggestionEntry entry) {
        for (SuggestionViewItem i : items) {
            if (i instanceof SuggestionRow
                    && UrlUtils.urlsEqual(i.getEntry().url, entry.url)) {
                return true;
            }
        }
        return false;
    }

    private boolean isOutOfRange(int position) {
        return position < 0 || position >= getCount();
    }
}
