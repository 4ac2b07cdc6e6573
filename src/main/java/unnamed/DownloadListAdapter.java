/*
 * Backs the downloads list by keeping in-progress and completed downloads in two lists. They are
 * laid out as a header row, the in-progress rows, a divider row that heads the completed section,
 * then the completed rows. updatePositions turns the list sizes and the two section flags into
 * position bounds that the view-type, id and bind methods read, so it has to follow every list
 * change. AdapterListener feeds download events in, while extract and restore take groups of
 * entries out and put them back. Collapsed sections keep their header rows, but their entries
 * report position -1.
 */
package unnamed;

import com.opera.android.R;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import android.support.v7.widget.RecyclerView;

public final class DownloadListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements LongSetListener,
        DeltaSource<DownloadEntry> {

    /**
     * In-progress downloads, ordered by descending id.
     */
    final List<DownloadEntry> progressItems = new ArrayList<>();
    /**
     * Completed downloads, ordered by descending cached size.
     */
    final List<DownloadEntry> completedItems = new ArrayList<>();

    /**
     * Set of download ids; membership is passed to each item row when it is bound, and changes to
     * the set arrive through onValueChanged.
     */
    private final ObservableLongSet sizeFormatter;
    /**
     * When a flag is false, that section's rows are left out of the layout while its header row
     * stays.
     */
    boolean showProgressSection = true;
    boolean showCompletedSection = true;

    /**
     * Bounds recomputed by updatePositions; a last position below its first position means an
     * empty or collapsed section.
     */
    int headerPosition;
    int firstItemPosition;
    int lastProgressPosition;
    int dividerPosition;
    int firstCompletedPosition;
    int lastCompletedPosition;
    private int itemCount;

    DownloadItemClickListener downloadManager;
    DownloadListener listener = new AdapterListener(this);

    public DownloadListAdapter(ObservableLongSet sizeFormatter) {
        this.sizeFormatter = sizeFormatter;
        setHasStableIds(true);
    }

    /**
     * Whether the entry has started and is not contained in any of the
     * manager's pending groups.
     */
    final boolean shouldDisplay(DownloadEntry entry) {
        if (!entry.started) {
            return false;
        }
        // downloadManager must be set before any event arrives. Each item of each group is
        // compared with equals, so the cost grows with the total size of all groups.
        Iterator groups = downloadManager.listAdapter.actions.stack.entries.iterator();
        while (groups.hasNext()) {
            Iterator items = ((StackEntry) groups.next()).delta.entries.iterator();
            while (items.hasNext()) {
                if (((GroupItem) items.next()).item.equals(entry)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rebuilds both lists from scratch; each entry is filed by insertItem, so the input order does
     * not matter.
     */
    public final void setItems(Collection<DownloadEntry> items) {
        progressItems.clear();
        completedItems.clear();
        for (DownloadEntry item : items) {
            insertItem(item);
        }
        // A list never filled keeps its count of 0, so the panel shows its empty view.
        if (itemCount != 0) {
            updatePositions();
        }
        notifyDataSetChanged();
    }

    /**
     * Example: with 2 in progress, 3 completed and both shown, the header is 0, items are 1-2, the
     * divider is 3, completed rows are 4-6 and the count is 7. With the progress section
     * collapsed, lastProgressPosition is 0, the divider is 1, completed rows are 2-4 and the count
     * is 5.
     */
    final void updatePositions() {
        headerPosition = 0;
        firstItemPosition = headerPosition + 1;
        lastProgressPosition = (showProgressSection ? progressItems.size() : 0)
                + firstItemPosition - 1;
        dividerPosition = lastProgressPosition + 1;
        firstCompletedPosition = dividerPosition + 1;
        lastCompletedPosition = (showCompletedSection ? completedItems.size() : 0)
                + firstCompletedPosition - 1;
        itemCount = lastCompletedPosition + 1;
    }

    /**
     * Files the item by state and returns its adapter position, or -1 when its section is
     * collapsed. A new item goes before the first entry whose key is smaller or equal: cached size
     * for completed items, id for the rest. For example, completed sizes [500, 200] plus 300 give
     * [500, 300, 200] at firstCompletedPosition + 1.
     */
    final int insertItem(DownloadEntry item) {
        if (item.isComplete()) {
            int index = completedItems.size();
            for (int j = 0; j < completedItems.size(); j++) {
                if (item.getCachedSize() >= completedItems.get(j).getCachedSize()) {
                    index = j;
                    break;
                }
            }
            completedItems.add(index, item);
            updatePositions();
            return showCompletedSection ? firstCompletedPosition + index : -1;
        } else {
            int index = progressItems.size();
            for (int j = 0; j < progressItems.size(); j++) {
                if (item.id >= progressItems.get(j).id) {
                    index = j;
                    break;
                }
            }
            progressItems.add(index, item);
            updatePositions();
            return showProgressSection ? firstItemPosition + index : -1;
        }
    }

    /**
     * Removes the item from whichever list holds it and returns the adapter position it had, or -1
     * if it was in neither list. The first positions of both sections do not change on removal, so
     * the returned value is still the old position. Section visibility is not checked.
     */
    final int indexOfItem(DownloadEntry item) {
        int index = removeFromList(item, progressItems);
        if (index >= 0) {
            index += firstItemPosition;
        } else {
            index = removeFromList(item, completedItems);
            index = index >= 0 ? index + firstCompletedPosition : -1;
        }
        return index;
    }

    private int removeFromList(DownloadEntry item, List<DownloadEntry> list) {
        int index = list.indexOf(item);
        if (index >= 0) {
            list.remove(index);
            updatePositions();
            return index;
        } else {
            return -1;
        }
    }

    final void onItemAdded(DownloadEntry item) {
        int insertedPosition = insertItem(item);
        if (insertedPosition != -1) {
            notifyItemInserted(insertedPosition);
        }
        notifyDividerChanged();
        notifyHeaderChanged();
    }

    final void onItemRemoved(DownloadEntry item) {
        // Visibility has to be read before indexOfItem, because that call takes the item out of
        // its list.
        boolean visible = progressItems.contains(item) ? showProgressSection : showCompletedSection;
        int removedPosition = indexOfItem(item);
        if (removedPosition >= 0) {
            // For a collapsed section only the two section rows are refreshed, since its rows were
            // not on screen.
            if (visible) {
                notifyItemRemoved(removedPosition);
            }
            notifyHeaderChanged();
            notifyDividerChanged();
        }
    }

    /**
     * Removes nothing; it only redraws the row holding this id. It looks in the progress section
     * first and then the completed one, skipping collapsed sections.
     */
    final void removeItemById(long id) {
        if (!showProgressSection || !removeFromListById(id, progressItems, firstItemPosition)) {
            if (showCompletedSection) {
                removeFromListById(id, completedItems, firstCompletedPosition);
            }
        }
    }

    private boolean removeFromListById(long id, List<DownloadEntry> items, int offset) {
        for (int j = 0; j < items.size(); j++) {
            if (id == items.get(j).id) {
                notifyPosition(offset + j);
                return true;
            }
        }
        return false;
    }

    /**
     * viewType is a DownloadViewType ordinal from getItemViewType, and that enum supplies both the
     * layout and the holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DownloadViewType type = DownloadViewType.values()[viewType];
        return type.createHolder(LayoutInflater.from(parent.getContext()).inflate(type.layoutId, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Section rows bind their title, their entry count even when collapsed, and their shown
        // flag; item rows bind the entry and whether its id is in the set.
        if (position == headerPosition) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.bind(
                R.string.downloads_categoy_in_progress,
                progressItems.size(),
                showProgressSection,
                downloadManager);
        } else if (position == dividerPosition) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.bind(
                R.string.downloads_categoy_completed,
                completedItems.size(),
                showCompletedSection,
                downloadManager);
        } else {
            DownloadFileViewHolder holder = (DownloadFileViewHolder) viewHolder;
            DownloadEntry item = null;

            if (position != headerPosition) {
                if (position >= firstItemPosition && position <= lastProgressPosition) {
                    item = progressItems.get(position - firstItemPosition);
                } else if (position == dividerPosition) {
                } else if (position >= firstCompletedPosition && position <= lastCompletedPosition) {
                    item = completedItems.get(position - firstCompletedPosition);
                } else {
                    throw new IndexOutOfBoundsException(
                        "Invalid position " + position + ", size is " + itemCount);
                }
            }

            holder.bind(item, sizeFormatter.contains(item.id), downloadManager);
        }
    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    public final int getDownloadCount() {
        return progressItems.size() + completedItems.size();
    }

    @Override
    public final long getItemId(int position) {
        // Stable ids: -1 for the header, -2 for the divider, and download ids for entries;
        // positions outside the layout throw.
        if (position == headerPosition) {
            return -1L;
        } else if (position >= firstItemPosition && position <= lastProgressPosition) {
            return progressItems.get(position - firstItemPosition).id;
        } else if (position == dividerPosition) {
            return -2L;
        } else if (position >= firstCompletedPosition && position <= lastCompletedPosition) {
            return completedItems.get(position - firstCompletedPosition).id;
        } else {
            throw new IndexOutOfBoundsException(
                "Invalid position " + position + ", size is " + itemCount);
        }
    }

    /**
     * Searches the in-progress list first, then the completed one; returns null when the id is in
     * neither.
     */
    public final DownloadEntry findEntry(long id) {
        DownloadEntry item = findById(id, progressItems);
        return item == null ? findById(id, completedItems) : item;
    }

    public final int getPosition(DownloadEntry entry) {
        int position = progressItems.indexOf(entry);
        if (position < 0) {
            position = completedItems.indexOf(entry);
            return position >= 0 ? position + firstCompletedPosition : -1;
        }
        return position + firstItemPosition;
    }

    private static DownloadEntry findById(long id, List<DownloadEntry> items) {
        for (DownloadEntry item : items) {
            if (item.id == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == headerPosition || position == dividerPosition) {
            return DownloadViewType.HEADER.ordinal();
        } else if (position >= firstItemPosition && position <= lastProgressPosition) {
            return DownloadViewType.PROGRESSING.ordinal();
        } else if (position >= firstCompletedPosition && position <= lastCompletedPosition) {
            return DownloadViewType.COMPLETED.ordinal();
        } else {
            throw new IndexOutOfBoundsException(
                "Invalid position " + position + ", size is " + itemCount);
        }
    }

    /**
     * Skips -1, the value insertItem returns for collapsed sections.
     */
    final void notifyPosition(int position) {
        if (position != -1) {
            notifyItemChanged(position);
        }
    }

    final void notifyHeaderChanged() {
        notifyItemChanged(headerPosition);
    }

    final void notifyDividerChanged() {
        notifyItemChanged(dividerPosition);
    }

    /**
     * A change to the id set redraws that download's row through removeItemById.
     */
    @Override
    public final void onValueChanged(long id) {
        removeItemById(id);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public final void restore(Delta<DownloadEntry> delta) {
        // Reverses extract by putting each entry back through onItemAdded, with the usual
        // notifications.
        for (GroupItem<DownloadEntry> item : delta) {
            onItemAdded(item.item);
        }
    }

    @Override
    public final Delta<DownloadEntry> extract(Collection<DownloadEntry> items) {
        // Takes each entry out of the list with change notifications and records it in the
        // returned delta, which restore can later re-add.
        List<GroupItem<DownloadEntry>> delta = new ArrayList<>(items.size());
        for (DownloadEntry item : items) {
            onItemRemoved(item);
            delta.add(GroupItem.of(item, 0));
        }
        return new Delta<>(delta, Collections.<DownloadEntry>emptyList());
    }
}
