/*
 * Binds a PlaceholderItem as a spacer. HIDDEN collapses it to zero height and makes it gone; SHOWN
 * gives it a fixed height from a dimension resource and makes it visible. Any other state leaves
 * the spacer as the previous bind set it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class SpacerViewHolder extends ItemViewHolder {
    public static final ViewHolderFactory<SpacerViewHolder> FACTORY = new SpacerViewHolderFactory();
    private final FrameLayout spacer;

    @Override
    public final void setItem(ListItem aListItem) {
        PlaceholderItem placeholderItem = (PlaceholderItem) aListItem;
        super.setItem(placeholderItem);
        if (placeholderItem.state == ItemStates.HIDDEN) {
            spacer.getLayoutParams().height = 0;
            spacer.setVisibility(View.GONE);
        } else if (placeholderItem.state == ItemStates.SHOWN) {
            spacer.getLayoutParams().height = (int) itemView.getContext().getResources().getDimension(2131427832);
            spacer.setVisibility(View.VISIBLE);
        }
    }

    public SpacerViewHolder(View itemView) {
        super(itemView);
        spacer = (FrameLayout) itemView.findViewById(2131493410);
    }
}
