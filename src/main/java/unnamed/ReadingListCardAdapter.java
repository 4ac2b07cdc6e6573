/*
 * Binds the reading items of the ItemSection held as the ImpressionTracker's source to holders
 * inflated from the feed reading list layout. Each row shows the title, the URL's host and the
 * item's time, plus a thumbnail: the stored image file through the image loader, or a colour
 * bitmap made from the host when there is no image path. Both the binding and the item count read
 * that same section, so the source must be an ItemSection or the cast fails.
 */
package unnamed;

import com.opera.android.R;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import com.squareup.picasso.RequestCreator;

final class ReadingListCardAdapter extends RecyclerView.Adapter {
    private ImpressionTracker cardData;
    private int viewType;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_reading_list_item, parent, false);
        // The view type given at construction is passed, not the one the RecyclerView supplies.
        return new ReadingListItemHolder(itemView, cardData, this.viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReadingListItemHolder holder = (ReadingListItemHolder) viewHolder;
        ItemSection section = (ItemSection) cardData.source;
        final ReadingItem item = (ReadingItem) section.getItems().get(position);
        // May be null; with no image, a null host clears the thumbnail.
        String domain = UrlUtils.getUriHost(item.url);
        holder.titleView.setText(item.title);
        // The host is shown in dateView and the time in sourceView.
        holder.dateView.setText(domain);
        NewsFeedUtils.setTime(holder.sourceView, item.timestamp / 1000L); // the item's time is in milliseconds

        if (TextUtils.isEmpty(item.imagePath)) {
            // Cancelling first keeps an earlier request on a recycled holder from later
            // overwriting the bitmap set here.
            AppInfo.getImageLoader().cancelRequest(holder.thumbView);
            if (domain != null)
                holder.thumbView.setImageBitmap(ReadingListItemHolder.loadColorBitmap(domain));
            else
                holder.thumbView.setImageDrawable(null);
        } else {
            RequestCreator request = AppInfo.getImageLoader().load(new File(item.imagePath));
            request.noFade();
            request.fit().into(holder.thumbView, null);
        }
        // The holder handles the click and finds its item through the view's tag.
        holder.itemView.setOnClickListener(holder);
        holder.itemView.setTag(item);
    }

    public ReadingListCardAdapter(ImpressionTracker cardData, int viewType) {
        this.cardData = cardData;
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        ItemSection section = (ItemSection) cardData.source;
        return section.getItems().size();
    }
}
