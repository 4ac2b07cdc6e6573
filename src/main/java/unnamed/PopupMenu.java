package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu shown as a list that drops from the view it is anchored at. Picking an enabled item
 * closes the menu and hands the item to the listener.
 */
public final class PopupMenu implements AdapterView.OnItemClickListener {
    public final ListPopupWindow popup;
    public final MenuBuilder menu;
    public OptionsItemListener listener;
    private final Context context;
    private final List<MenuItem> shownItems = new ArrayList<>();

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
        new MenuInflater(this.context).inflate(menuRes, this.menu);
    }

    /** Lists the visible items; their titles and enabled states are read as the rows are drawn. */
    public final void prepare() {
        this.shownItems.clear();
        for (int i = 0; i < this.menu.size(); i++) {
            if (this.menu.getItem(i).isVisible()) {
                this.shownItems.add(this.menu.getItem(i));
            }
        }
        this.popup.setAdapter(new ArrayAdapter<MenuItem>(this.context, android.R.layout.simple_list_item_1, this.shownItems) {
            @Override
            public boolean isEnabled(int position) {
                return getItem(position).isEnabled();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getTitle());
                view.setEnabled(getItem(position).isEnabled());
                return view;
            }
        });
    }

    public final void setAnchorView(View anchor) {
        this.popup.setAnchorView(anchor);
    }

    public final void show() {
        this.popup.show();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem item = this.shownItems.get(position);
        this.popup.dismiss();
        if (this.listener != null) {
            this.listener.onMenuItemClick(item);
        }
    }
}
