/*
 * RecyclerView adapter for the reading list, with stable ids taken from each ReadingItem's id.
 * Each row shows a title, a host, an optional date and a thumbnail. The thumbnail is either a
 * saved image file or a letter avatar tinted from the site's color table. Selection lives in an
 * ObservableLongSet shared with the caller: as a LongSetListener the adapter redraws all rows on
 * each change, and saveSelection copies the selected ids into a Bundle. Item changes arrive as
 * Deltas through extract and restore, and deletions are passed to the PageSaveSink as a set of
 * ids.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.op.GURL;
import com.opera.android.op.OpURLColorTable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import android.support.v7.widget.RecyclerView;
import com.squareup.picasso.RequestCreator;

public final class ReadingListAdapter extends RecyclerView.Adapter implements LongSetListener, DeltaSource<ReadingItem>, DeletionListener<ReadingItem> {
    /**
     * Thumbnail size used for the letter avatar.
     */
    final ThumbnailDimens dimens;
    public final ObservableLongSet selection;
    final PageSaveSink sink;
    OpenListener openListener;
    /**
     * Backing list read and changed through Delta, and every change that is reported redraws the
     * whole data set.
     */
    List<ReadingItem> items;
    DataSetObserver observer;

    public ReadingListAdapter(PageSaveSink sink, ObservableLongSet selection, Resources resources) {
        items = new ArrayList<>();
        this.sink = sink;
        this.selection = selection;
        dimens = new ThumbnailDimens(resources, (byte)0);
        // Stable ids mean getItemId must give the same id for an item across changes, which
        // ReadingItem.id provides.
        this.setHasStableIds(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadingListViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.reading_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder newHolder, int position) {
        ReadingListViewHolder holder = (ReadingListViewHolder) newHolder;
        // With no items, nothing is bound.
        if(!items.isEmpty()) {
            ReadingItem item = items.get(position);
            boolean selected = selection.contains(item.id);
            holder.itemView.setTag(item);
            holder.title.setText(item.title);
            holder.host.setText(BrowserUtils.getHostString(item.url));
            // A timestamp of 0 is treated as having no date, and the else branch makes the date
            // visible again on recycled rows.
            if(item.timestamp == 0L) {
                holder.date.setVisibility(View.GONE);
            } else {
                holder.date.setVisibility(View.VISIBLE);
                holder.date.setText(NewsFeedUtils.formatDate(new Date(item.timestamp)));
            }

            String path;
            if(TextUtils.isEmpty(item.imagePath)) {
                // No saved thumbnail: draw a letter avatar tinted with the site's color
                path = UrlUtils.getUriHost(item.url);
                OpURLColorTable.ColorResult res = UrlColorTable.getInstance().LookupColorForUrl(new GURL("http://" + path));
                // Cancels any pending load into this view, so a file load from an earlier binding
                // cannot replace the avatar later.
                AppInfo.getImageLoader().cancelRequest(holder.thumbnail);
                holder.thumbnail.setImageBitmap(new LetterAvatar(AppServices.getContext(), dimens.width, dimens.height, 0.0F, (int) res.getBackground_color(), DomainParts.parse(item.url)).toBitmap());
            } else {
                File file = new File(item.imagePath);
                RequestCreator builder = AppInfo.getImageLoader().load(file);
                // noFade turns off the fade-in, and fit resizes the image to the view's measured
                // size.
                builder.noFade();
                builder.fit().into(holder.thumbnail, null);
            }
            // The background is chosen from the selection on each bind, so selection changes
            // appear after a data-set redraw.
            holder.itemView.setBackgroundResource(selected ? R.drawable.reading_item_selected : R.drawable.reading_item_background);
        }
    }

    @Override
    public final void onValueChanged(long value) {
        notifyDataSetChanged();
    }

    @Override
    public final void onDeleted(List<ReadingItem> ids) {
        // Only the ids go to the sink, and duplicate ids merge into one entry in the set.
        Set<Long> mIds = new HashSet<>(ids.size());

        for(ReadingItem item : ids) {
            mIds.add(item.id);
        }

        sink.deleteItems(mIds);
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        // Only the latest observer is kept, so a second call replaces the first.
        this.observer = observer;
    }

    @Override
    public final void restore(Delta<ReadingItem> delta) {
        // The list is redrawn only when applyTo reports a change.
        if(delta.applyTo(items)) {
            notifyDataSetChanged();
        }

    }

    @Override
    public final Delta<ReadingItem> extract(Collection<ReadingItem> collection) {
        // Diffs the given collection against the current items, redraws only when the delta is not
        // empty, and returns the delta to the caller.
        Delta delta = Delta.diff(collection, items);
        if(!delta.isEmpty()) {
            notifyDataSetChanged();
        }

        return delta;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // Returns -1 for an empty list instead of indexing into it.
        return items.isEmpty() ? -1L : items.get(position).id;
    }

    /**
     * Adds each current item's id to the shared selection in list order.
     */
    final void selectAll() {
        for(int i = 0; i < items.size(); ++i) {
            ReadingItem item = items.get(i);
            selection.add(item.id);
        }

    }

    public final Bundle saveSelection() {
        ObservableLongSet selection = this.selection;
        Bundle bundle = new Bundle();
        // Copies the selected ids into a primitive array under the key SELECTIONS, in the set's
        // iteration order.
        long[] selectedIds = new long[selection.values.size()];
        Iterator<Long> iterator = selection.values.iterator();
        int i = 0;
        while(iterator.hasNext()) {
            selectedIds[i] = iterator.next().longValue();
            i++;
        }
        bundle.putLongArray("SELECTIONS", selectedIds);
        return bundle;
    }
}
