package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextMenu;
import android.view.View;

/**
 * A menu with a header title, shown by a dialog that renders its items and its title.
 */
public class HeaderContextMenu extends MenuBuilder implements ContextMenu {
    /** The view that shows the header; may be null. */
    public HeaderTitleListener owner;
    private CharSequence headerTitle;

    public HeaderContextMenu(Context context) {
        super(context);
    }

    @Override
    public HeaderContextMenu setHeaderTitle(int titleRes) {
        return setHeaderTitle(context.getString(titleRes));
    }

    @Override
    public HeaderContextMenu setHeaderTitle(CharSequence title) {
        this.headerTitle = title;
        if (owner != null) {
            owner.setHeaderTitle(title);
        }
        return this;
    }

    /** The header shows a title only. */
    @Override
    public ContextMenu setHeaderIcon(int iconRes) {
        return this;
    }

    @Override
    public ContextMenu setHeaderIcon(Drawable icon) {
        return this;
    }

    @Override
    public ContextMenu setHeaderView(View view) {
        return this;
    }

    @Override
    public void clearHeader() {
        setHeaderTitle(null);
    }

    /** Hands the header title and all items to the view, once it exists. */
    public void populate() {
        if (owner != null) {
            owner.setHeaderTitle(headerTitle);
        }
        notifyCallback(true);
    }
}
