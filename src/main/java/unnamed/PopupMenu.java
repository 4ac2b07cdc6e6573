package unnamed;

import android.content.Context;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

/**
 * A menu shown as a list that drops from the view it is anchored at. Picking an enabled item
 * closes the menu and hands the item to the listener; an item the listener leaves unhandled takes
 * its own action (its action provider's default action).
 */
public final class PopupMenu implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popup;
    public final MenuBuilder menu;
    public OptionsItemListener listener;
    private final Context context;

    PopupMenu(Context context, View anchor, int gravity, int styleAttr) {
        this.context = context;
        this.menu = new MenuBuilder(context);
        this.popup = new ListPopupWindow(context, null, styleAttr);
        this.popup.setAnchorView(anchor);
        this.popup.setDropDownGravity(gravity);
        this.popup.setContentWidth((int) (240 * context.getResources().getDisplayMetrics().density));
        this.popup.setModal(true);
        this.popup.setOnItemClickListener(this);
    }

    public final void inflate(int menuRes) {
        new SupportMenuInflater(this.context).inflate(menuRes, this.menu);
    }

    /** Lists the visible items, an item with an action provider as the provider's view. */
    public final void prepare() {
        this.popup.setAdapter(new MenuAdapter(this.menu, LayoutInflater.from(this.context)));
    }

    public final void setAnchorView(View anchor) {
        this.popup.setAnchorView(anchor);
    }

    public final void show() {
        this.popup.show();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem item = (MenuItem) parent.getItemAtPosition(position);
        if (!item.isEnabled()) {
            return;
        }
        this.popup.dismiss();
        if (this.listener == null || !this.listener.onMenuItemClick(item)) {
            this.menu.performItemAction(item, 0);
        }
    }
}
