/*
 * Backs the history list with a flat row list, items, that HistoryLoadCallback rebuilds whenever
 * the history manager delivers entries and that animation code also edits directly. Rows are
 * headers, entries and groups. bindView fills them into one of two inflated layouts, caching a
 * HistoryViewHolder in the view tag. The constructor registers the load callback with the manager
 * and a scoped refresh handler on the event bus. That handler re-reads the time formats and forces
 * a reload. refreshCount versions the holders so that rows built before a format change get
 * rebuilt.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.opera.android.history.HistoryAdapterView;
import com.opera.android.op.HistoryManager;
import com.opera.android.op.OpCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class HistoryAdapter extends BaseAdapter {

    /**
     * Default-style date formatter used for day headers older than yesterday.
     */
    static final DateFormat DATE_FORMAT = SimpleDateFormat.getDateInstance();
    public final HistoryManager historyManager;
    /**
     * Ids of groups to reopen as expanded on the next rebuild; they are matched against
     * HistoryGroup.getId, which depends on key and section index.
     */
    public final ArrayList<Integer> expandedGroupIds = new ArrayList<Integer>();
    /**
     * Rows in display order, with children of expanded groups placed right after their group;
     * every adapter position indexes this list.
     */
    final List<HistoryItem> items = new ArrayList<HistoryItem>();
    /**
     * One list per day section, each starting with its header row; the lists are reused and
     * cleared across loads.
     */
    final List<List<HistoryItem>> sections = new ArrayList<List<HistoryItem>>();
    final SparseArray<HistoryEntryItem> entriesById = new SparseArray<HistoryEntryItem>();
    DateFormat utcTimeFormat;
    private final String singleDateFormat;
    private final String dateRangeFormat;
    final String todayLabel;
    final String yesterdayLabel;
    private final String itemCountFormat;
    /**
     * Incremented by each applyTimeFormats call; holders record it so that bindView can discard
     * holders built under older formats.
     */
    int refreshCount;
    HistoryAdapterView view;
    private DateFormat localTimeFormat;
    private final OpCallback loadCallback = new HistoryLoadCallback(this);

    public HistoryAdapter(Context appContext, HistoryManager historyManager) {
        todayLabel = appContext.getResources().getString(2131296623);
        yesterdayLabel = appContext.getResources().getString(2131296624);
        singleDateFormat = appContext.getResources().getString(2131296416);
        dateRangeFormat = appContext.getResources().getString(2131296415);
        itemCountFormat = appContext.getResources().getString(2131296557);

        // Formats must be set before any row is bound; this first call also moves refreshCount
        // from 0 to 1.
        applyTimeFormats(appContext);

        this.historyManager = historyManager;
        // From here on, entry lists reported by the manager rebuild the rows through
        // HistoryLoadCallback.
        this.historyManager.SetCallback(loadCallback);

        EventBus.registerScoped(new HistoryRefreshHandler(this), EventScope.Main);
    }

    /**
     * Reads the user's system time format for the context (12- or 24-hour) into both formatters,
     * with only the second pinned to UTC.
     */
    void applyTimeFormats(Context appContext) {
        localTimeFormat = android.text.format.DateFormat.getTimeFormat(appContext);
        utcTimeFormat = android.text.format.DateFormat.getTimeFormat(appContext);
        utcTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        refreshCount++;
    }

    /**
     * Yields the time of day only, never a date, in the local zone and user format.
     */
    private static String formatDate(HistoryAdapter historyAdapter, long timestamp) {
        return historyAdapter.localTimeFormat.format(new Date(timestamp));
    }

    public final int getCount() {
        return items.size();
    }

    public final HistoryItem getRow(int position) {
        return items.get(position);
    }

    public final Object getItem(int position) {
        return getRow(position);
    }

    public final long getItemId(int position) {
        return getRow(position).getId();
    }

    public final int getViewTypeCount() {
        return HistoryViewType.getAll().length;
    }

    public final int getItemViewType(int position) {
        // The adapter contract needs values from 0 to getViewTypeCount() - 1, so the view type
        // constants are shifted down by one.
        return getRow(position).getViewType() - 1;
    }

    /**
     * Returns false, so the list does not match rows across data changes by getItemId.
     */
    public final boolean hasStableIds() {
        return false;
    }

    public final boolean areAllItemsEnabled() {
        return false;
    }

    public final boolean isEnabled(int position) {
        // Header rows cannot be clicked or selected; because areAllItemsEnabled is false, the list
        // asks this for each row.
        return getRow(position).getViewType() != HistoryViewType.HEADER;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindView(getRow(position), convertView, parent);
    }

    public final View bindView(HistoryItem state, View convertView, ViewGroup parent) {
        if (convertView == null) {
            Context context = parent.getContext();
            int viewType = state.getViewType();
            // Entries and groups share one layout, and any other type, that is headers, gets the
            // other.
            if (viewType != HistoryViewType.ENTRY && viewType != HistoryViewType.GROUP) {
                convertView = LayoutInflater.from(context).inflate(2130903274, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(2130903273, parent, false);
            }
        }

        // The row item goes under a keyed tag, while the plain tag slot is left for the
        // HistoryViewHolder.
        convertView.setTag(2131492882, state);

        int viewType = state.getViewType();
        if (viewType != HistoryViewType.HEADER) {
            HistoryViewHolder holder = (HistoryViewHolder) convertView.getTag();
            // A holder is rebuilt when it is missing or was made before the latest
            // applyTimeFormats, because its date-column width depends on the time format.
            if (holder == null || holder.adapterVersion != refreshCount) {
                holder = new HistoryViewHolder(convertView, this);
            }
            if (viewType == HistoryViewType.ENTRY) {
                HistoryEntryItem entry = (HistoryEntryItem) state;
                holder.dateView.setText(formatDate(this, entry.visitTime));
                // An entry merged into a group hides the arrow, while a standalone entry shows it.
                if (entry.group != null) {
                    holder.arrowIcon.setVisibility(View.GONE);
                } else {
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                }
                holder.iconView.setVisibility(View.GONE);
                holder.dateView.setVisibility(View.VISIBLE);

                String guessedTitle;
                String title = entry.title;
                String displayUrl = UrlUtils.decodeSafeEscapes(entry.displayUrl);
                // With an empty or null title, the host of the decoded display URL stands in for
                // the title.
                if (TextUtils.isEmpty(title)) {
                    guessedTitle = UrlUtils.getDisplayHost(displayUrl);
                } else {
                    guessedTitle = title;
                }
                holder.titleView.setText(guessedTitle);
                holder.urlView.setText(UrlUtils.maskPassword(displayUrl));
                holder.countView.setText(null);
                holder.countView.setVisibility(View.GONE);
            } else {
                HistoryGroup group = (HistoryGroup) state;
                holder.dateView.setVisibility(View.GONE);
                holder.arrowIcon.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(group.expanded ? 2130837961 : 2130837856);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.titleView.setText(group.key);

                // Times are compared at minute precision, so visits at 10:15:05 and 10:15:48 show
                // one time and visits at 10:15 and 10:20 show a range.
                Calendar start = HistoryAdapter.truncateToMinute(group.oldest);
                Calendar end = HistoryAdapter.truncateToMinute(group.newest);
                String times;
                if (start.equals(end)) {
                    times = String.format(singleDateFormat, formatDate(this, group.newest));
                } else {
                    times = String.format(dateRangeFormat,
                            formatDate(this, group.oldest),
                            formatDate(this, group.newest));
                }
                holder.urlView.setText(times);
                holder.countView.setVisibility(View.VISIBLE);
                // The count is children.size(), e.g. 3 for a group formed from three entries that
                // share a host in one day.
                holder.countView.setText(String.format(itemCountFormat, group.children.size()));
            }
        } else {
            // Headers have no holder, so the title view is looked up again on every bind.
            HistoryHeaderItem header = (HistoryHeaderItem) state;
            final TextView titleView = (TextView) convertView.findViewById(2131493605);
            titleView.setText(header.title);
        }

        return convertView;
    }

    /**
     * Keeps year through minute in the default time zone and zeroes the seconds and milliseconds.
     */
    private static Calendar truncateToMinute(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

}
