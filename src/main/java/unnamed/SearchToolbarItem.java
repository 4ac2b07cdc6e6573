/*
 * Toolbar item that inflates a SearchView.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class SearchToolbarItem extends ToolbarItem {
    public SearchToolbarItem(final byte b) {
        this();
    }

    private SearchToolbarItem() {
        // Uses the base constructor with no listener and no id, so inflate keeps the inflated id
        // and clears the view's background.
        super((byte)0);
    }

    @Override
    protected final View createView(final ViewGroup viewGroup, final LayoutInflater layoutInflater) {
        return (SearchView)layoutInflater.inflate(2130903249, viewGroup, false);
    }
}
