/*
 * RecyclerView holder that keeps the ListItem it currently shows and forwards clicks on its row
 * view to an ItemClickListener.
 */
package unnamed;

import android.view.View;
import android.support.v7.widget.RecyclerView;

public class ItemViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {
    public T item;
    
    public void setItem(T item) {
        this.item = item;
    }
    
    /**
     * Each call replaces the row view's previous click listener; the holder itself is passed, so
     * the listener reads the item current at click time.
     */
    public void setOnItemClickListener(final ItemClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(ItemViewHolder.this, v);
            }
        });
    }

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
