/*
 * Holds a divider row whose container is shown or hidden to match the state of the PlaceholderItem
 * bound to it. The container is looked up once in the constructor and reused on every rebind.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.FrameLayout;

public final class DividerViewHolder extends ItemViewHolder<ListItem> {
    public static final ViewHolderFactory<DividerViewHolder> FACTORY = new DividerViewHolderFactory();
    /**
     * Frame found by id in the divider layout; its visibility is the only thing setItem changes.
     */
    private final FrameLayout container;

    public DividerViewHolder(View itemView) {
        super(itemView);
        container = (FrameLayout) itemView.findViewById(R.id.container_divider);
    }

    @Override
    public final void setItem(ListItem item) {
        super.setItem(item);
        // The item must be a PlaceholderItem, otherwise the cast throws. Any other state
        // leaves the visibility unchanged.
        PlaceholderItem placeholderItem = (PlaceholderItem) item;
        if (placeholderItem.state == ItemStates.HIDDEN) {
            container.setVisibility(View.GONE);
        } else if (placeholderItem.state == ItemStates.SHOWN) {
            container.setVisibility(View.VISIBLE);
        }
    }

}
