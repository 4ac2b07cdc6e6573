/*
 * Holds one row's thumbnail, title, date and host views, and attaches the click and long-click
 * listeners that read the row's tag as a ReadingItem.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

final class ReadingListViewHolder extends RecyclerView.ViewHolder {
    final ReadingListAdapter adapter;
    final TextView host;
    final TextView title;
    final TextView date;
    final ImageView thumbnail;

    public ReadingListViewHolder(ReadingListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        title = (TextView) itemView.findViewById(R.id.title);
        date = (TextView) itemView.findViewById(R.id.date);
        host = (TextView) itemView.findViewById(R.id.host);
        // Enables the long press through which row selection begins.
        itemView.setLongClickable(true);
        // Each holder gets its own listener pair, bound to itself and to the adapter.
        itemView.setOnClickListener(new ReadingListItemClickListener(this, adapter));
        itemView.setOnLongClickListener(new ReadingListItemLongClickListener(this, adapter));
    }
}
