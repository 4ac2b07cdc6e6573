/*
 * Binds the items from a ToolbarItemProvider into a view group. bind inflates each item through
 * ToolbarItem.inflate and appends the views in list order, and createItem builds icon items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

public final class ToolbarItemBinder implements ViewBinder {
    private final ToolbarItemProvider source;

    private ToolbarItemBinder(final ToolbarItemProvider source) {
        this.source = source;
    }

    public static ToolbarItemBinder create(final ToolbarItemProvider toolbarItemProvider) {
        return new ToolbarItemBinder(toolbarItemProvider);
    }

    public static ToolbarItem createItem(final int iconRes, final int tintRes, final View.OnClickListener onClickListener, final int n3) {
        return new IconToolbarItem(iconRes, tintRes, onClickListener, n3, (byte)0);
    }

    @Override
    public final void bind(final ViewGroup viewGroup, final LayoutInflater layoutInflater) {
        final Iterator<ToolbarItem> iterator = this.source.getItems().iterator();
        while (iterator.hasNext()) {
            // Existing children are kept, so calling bind twice appends a second set of views.
            viewGroup.addView(iterator.next().inflate(viewGroup, layoutInflater));
        }
    }
}
