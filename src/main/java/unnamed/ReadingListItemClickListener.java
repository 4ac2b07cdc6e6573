/*
 * Handles taps on a reading-list row, whose tag holds the ReadingItem. While any item is selected,
 * a tap toggles that item's selection; otherwise the tap opens the item in a tab. Both branches
 * log a reading_list analytics event with the item id, and after opening, the adapter's open
 * listener runs if one is set.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.UrlMangler$Builder;

final class ReadingListItemClickListener implements View.OnClickListener {
    final ReadingListViewHolder holder;
    final ReadingListAdapter adapter;

    ReadingListItemClickListener(ReadingListViewHolder holder, ReadingListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Rows without a bound item are ignored.
        if(view.getTag() != null) {
            ReadingItem item = (ReadingItem)view.getTag();
            if(!holder.adapter.selection.isEmpty()) {
                // While a selection is active, a click toggles the item instead of opening it
                boolean select = holder.adapter.selection.toggle(item.id);
                // The result of toggle picks the logged action, select or deselect.
                AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("reading_list")
                        .put("action", select ? "select" : "deselect")
                        .put("item_id", item.id)
                        .build());
            } else {
                AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("reading_list")
                        .put("action", "open")
                        .put("item_id", item.id)
                        .build());
                // Saved or transcoded items open their local content file through an offline URL
                // that keeps the page URL as its external address; other items load the page URL
                // directly.
                if(item.saved || item.transcoded) {
                    NavigationParamsBuilder request = NavigationRequest.withUrl(new UrlMangler$Builder("offline", item.getContentPath()).externalUrl(item.url).build());
                    request.showsUi = true;
                    request.ownerState = TabOpenSource.ReadingList;
                    request.open();
                } else {
                    NavigationParamsBuilder request = NavigationRequest.withUrl(item.url);
                    request.ownerState = TabOpenSource.ReadingList;
                    request.open();
                }

                if(holder.adapter.openListener != null) {
                    holder.adapter.openListener.onOpen();
                }
            }
        }

    }
}
