/*
 * Looks up the child views of one inflated menu-item row once, so the adapter can rebind a
 * recycled row through these fields without searching the view tree again.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemViewHolder {
    final View root;
    final ImageView icon;
    final TextView title;
    final ImageView subMenuIcon;

    MenuItemViewHolder(View root) {
        this.root = root;
        icon = (ImageView) root.findViewById(R.id.menu_item_icon);
        title = (TextView) root.findViewById(R.id.menu_item_title);
        container = (ViewGroup) root.findViewById(R.id.menu_item_text_container);
        subMenuIcon = (ImageView) root.findViewById(R.id.menu_sub_menu_icon);
    }

    private final ViewGroup container;
}
