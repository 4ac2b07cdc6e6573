/*
 * RecyclerView adapter over an ObservableItemList that picks a view holder factory from each
 * item's view type. registerViewType must be called for every type the list can contain before any
 * holder is created. An optional click listener is attached to each new holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;
import android.support.v7.widget.RecyclerView;

public final class ItemListAdapter extends RecyclerView.Adapter {
    public ItemClickListener clickListener;
    public ObservableItemList items;
    private Map<Integer, ViewHolderFactory> viewHolderFactories;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                       int viewType) {
        // An unregistered view type gets null from the map, so this call throws
        // NullPointerException.
        ItemViewHolder itemViewHolder = this.viewHolderFactories
                .get(Integer.valueOf(viewType)).createViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        // Only holders created after clickListener is set receive it.
        if (this.clickListener != null) {
            itemViewHolder.setOnItemClickListener(this.clickListener);
        }
        return itemViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder,
                        int position) {
        ((ItemViewHolder) recyclerHolder).setItem(this.items.getItem(position));
    }

    public ItemListAdapter(ObservableItemList observableItemList) {
        this.items = observableItemList;
        this.viewHolderFactories = new HashMap();
    }

    public final void registerViewType(int viewType, ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactories.put(Integer.valueOf(viewType), viewHolderFactory);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.getItem(position).getViewType();
    }
}
