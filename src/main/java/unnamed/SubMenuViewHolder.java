package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds the four item views of a sub menu row, which shows the first four items of the sub menu
 * side by side. It is stored as the row's tag so recycled rows skip the lookups.
 */
final class SubMenuViewHolder {
    final TextView firstItem;
    final TextView secondItem;
    final TextView thirdItem;
    final TextView fourthItem;

    SubMenuViewHolder(View root) {
        ViewGroup group = (ViewGroup) root;
        firstItem = (TextView) group.getChildAt(0);
        secondItem = (TextView) group.getChildAt(1);
        thirdItem = (TextView) group.getChildAt(2);
        fourthItem = (TextView) group.getChildAt(3);
    }

    /**
     * Shows the item's title with its icon above it; a click goes to the binding with the item.
     */
    static void bindItem(SubMenuItemBinding binding, TextView view, MenuItem item) {
        view.setId(item.getItemId());
        view.setTag(item);
        view.setText(item.getTitle());
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = DrawableUtils.applyIconTint(view.getContext(), icon);
        }
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setEnabled(item.isEnabled());
        view.setVisibility(item.isVisible() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(binding);
    }
}
