/*
 * Inflates one layout, with its id resolved through AppInfo.resolveId, and binds the single
 * optional ItemView into it; release drops the view and unbinds the item. withItem replaces any
 * earlier item and must come before inflate for the item to be bound. The view is inflated without
 * attaching to the parent, so the caller adds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ItemViewBuilder
{

    ItemView item;
    private final int layoutResId;
    private View view;

    private ItemViewBuilder(int layoutResId)
    {
        this.layoutResId = layoutResId;
    }

    public static ItemViewBuilder create(int layoutResId)
    {
        return new ItemViewBuilder(layoutResId);
    }

    public final ItemViewBuilder withItem(int textResId, View.OnClickListener listener, boolean clickable)
    {
        item = new ItemView(textResId, listener, clickable);
        return this;
    }

    public final View inflate(LayoutInflater inflater, ViewGroup container)
    {
        int resId = AppInfo.resolveId(layoutResId);
        view = inflater.inflate(resId, container, false);
        if (item != null)
        {
            ItemView boundItem = item;
            View root = view;
            boundItem.bind(root, inflater);
        }
        return view;
    }

    public final void release()
    {
        view = null;
        if (item != null)
        {
            item.unbind();
        }
    }
}
