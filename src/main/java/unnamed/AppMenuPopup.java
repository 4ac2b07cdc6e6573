package unnamed;

import android.content.Context;

public final class AppMenuPopup extends MenuPopupBase {
    public AppMenuPopup(final Context context, MenuContainer menu, MenuPresenterFactory menuCallback) {
        super(context, menu, menuCallback);
    }

    @Override
    public final void refresh(boolean reset) {
        // The base refresh runs first. The cast requires menuView to be a MenuItemsView.
        super.refresh(reset);
        ((MenuItemsView) menuView).refreshItems(reset);
    }
}
