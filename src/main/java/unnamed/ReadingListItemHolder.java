/*
 * Row holder for one reading-list entry inside a feed card. It keeps the card and the viewType
 * given at construction. onClick logs a click with these values and opens the tagged ReadingItem
 * in a tab marked as opened from the reading list. loadColorBitmap builds a letter avatar for a
 * domain, tinted with the color table's background color and sized from the pop-window thumbnail
 * dimensions.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.opera.android.op.GURL;
import com.opera.android.op.OpURLColorTable;

public final class ReadingListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final TextView dateView;
    final ImageView thumbView;
    final TextView sourceView;
    final TextView titleView;
    private ImpressionTracker card;
    private int viewType;

    public ReadingListItemHolder(View itemView, ImpressionTracker card, int viewType) {
        super(itemView);
        this.card = card;

        titleView = (TextView) itemView.findViewById(R.id.title);
        thumbView = (ImageView) itemView.findViewById(R.id.media);
        sourceView = (TextView) itemView.findViewById(R.id.primary_text);
        dateView = (TextView) itemView.findViewById(R.id.secondary_text);

        this.viewType = viewType;
    }

    static Bitmap loadColorBitmap(String domain) {
        String url = "http://" + domain;
        GURL gurl = new GURL(url);
        OpURLColorTable.ColorResult color = UrlColorTable.getInstance().LookupColorForUrl(gurl);
        // getDimension returns pixels as a float, and the cast truncates, so 48.7 becomes 48.
        int width = (int) AppServices.getContext().getResources().getDimension(R.dimen.pop_window_thumbnail_width);
        int height = (int) AppServices.getContext().getResources().getDimension(R.dimen.pop_window_thumbnail_height);
        return new LetterAvatar(AppServices.getContext(), width, height, 0.0f, (int) color.getBackground_color(), DomainParts.parse(url)).toBitmap();
    }

    @Override
    public final void onClick(View v) {
        NewsEventLogger.getInstance().logClick(card, viewType);
        // The clicked view's tag must be a ReadingItem.
        final ReadingItem item = (ReadingItem) v.getTag();
        // Items that are neither transcoded nor saved open their original url, and every other
        // item opens getOpenUrl.
        if (!item.transcoded && !item.saved) {
            NavigationParamsBuilder navigation = NavigationRequest.withUrl(item.url);
            navigation.ownerState = TabOpenSource.ReadingList;
            navigation.open();
        } else {
            NavigationParamsBuilder navigation = NavigationRequest.withUrl(item.getOpenUrl());
            navigation.ownerState = TabOpenSource.ReadingList;
            navigation.open();
        }
    }
}
