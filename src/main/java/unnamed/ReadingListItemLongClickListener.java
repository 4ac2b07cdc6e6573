/*
 * A long press toggles the row's selection and logs the result. This is how selection starts,
 * since the click listener toggles only once something is already selected.
 */
package unnamed;

import android.view.View;

final class ReadingListItemLongClickListener implements View.OnLongClickListener {
    final ReadingListViewHolder holder;
    final ReadingListAdapter adapter;

    ReadingListItemLongClickListener(ReadingListViewHolder holder, ReadingListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        if(view.getTag() == null) {
            return false;
        } else {
            ReadingItem item = (ReadingItem)view.getTag();
            boolean select = holder.adapter.selection.toggle(item.id);
            AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("reading_list")
                    .put("action", select ? "select" : "deselect")
                    .put("item_id", item.id)
                    .build());
            // Returning true consumes the long press, so no click is delivered for it as well.
            return true;
        }
    }
}
