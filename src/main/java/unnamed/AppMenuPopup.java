package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

public final class AppMenuPopup extends SubMenuBuilder {
    public AppMenuPopup(final Context context, MenuBuilder menu, MenuItemImpl menuCallback) {
        super(context, menu, menuCallback);
    }

    @Override
    public final void onItemsChanged(boolean reset) {
        // The base hands the change to every presenter of this menu, and each one refreshes the
        // items of its menu view.
        super.onItemsChanged(reset);
    }
}
