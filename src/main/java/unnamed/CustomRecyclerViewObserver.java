/*
 * Adapter observer that asks CustomRecyclerView to update its empty view whenever items are reset,
 * inserted or removed, the notifications that can change the item count; in-place changes and
 * moves fall to the base class's empty methods.
 */
package unnamed;

import com.opera.android.custom_views.CustomRecyclerView;
import android.support.v7.widget.RecyclerView;

public final class CustomRecyclerViewObserver extends RecyclerView.AdapterDataObserver {
    final CustomRecyclerView recyclerView;

    public CustomRecyclerViewObserver(CustomRecyclerView customRecyclerView) {
        this.recyclerView = customRecyclerView;
    }

    @Override
    public final void onChanged() {
        CustomRecyclerView.updateEmptyView(this.recyclerView);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        CustomRecyclerView.updateEmptyView(this.recyclerView);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        CustomRecyclerView.updateEmptyView(this.recyclerView);
    }
}
