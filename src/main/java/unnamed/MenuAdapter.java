/*
 * Feeds a support-library menu's items to a list view and picks one of four row kinds for each
 * item. A submenu-group item becomes a row of four child items, an item with an action provider
 * gets a provider-built view, an item with an action view is shown as is, and any other item gets
 * an inflated row with a title, an icon and an arrow. The item the menu reports as expanded is
 * skipped through hiddenIndex, which getCount and getItemAt both apply. That index is recomputed
 * only in the constructor and in notifyDataSetChanged, so callers must call notifyDataSetChanged
 * after the menu changes.
 */
package unnamed;

import com.opera.android.R;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ActionProvider;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import java.util.ArrayList;

final class MenuAdapter extends BaseAdapter {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_CUSTOM = 1;
    private static final int TYPE_ACTION = 2;
    private static final int TYPE_SUB_MENU = 3;

    MenuBuilder menu;
    private final boolean useExpandedList;
    boolean showIcons;
    private int hiddenIndex = -1;
    private final LayoutInflater inflater;

    MenuAdapter(MenuBuilder menu, LayoutInflater inflater) {
        // While this is false, counting and lookups use the menu's visible items.
        useExpandedList = false;
        this.inflater = inflater;
        this.menu = menu;
        updateHiddenIndex();
    }

    @Override
    public int getViewTypeCount() {
        // This must match the four TYPE_ constants, so that the list only hands a recycled
        // convertView to a row of the same kind.
        return 4;
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> items = useExpandedList ? menu.getNonActionItems() : menu.getVisibleItems();
        // One row fewer when an item is hidden: with 5 items and hiddenIndex 2, the count is 4.
        return hiddenIndex < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        MenuItemImpl item = getItemAt(position);
        // The checks run in order, so an item in the submenu group becomes a submenu row even if
        // it also has an action provider or an action view.
        if (item.getGroupId() == R.id.menu_group_submenu) return TYPE_SUB_MENU;
        ActionProvider factory = item.getSupportActionProvider();
        if (factory != null) return TYPE_CUSTOM;
        if (item.getActionView() != null) return TYPE_ACTION;
        return TYPE_NORMAL;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    private MenuItemImpl getItemAt(int position) {
        ArrayList<MenuItemImpl> items = useExpandedList ? menu.getNonActionItems() : menu.getVisibleItems();
        // This steps over the hidden item. With hiddenIndex 2, positions 0 and 1 map to 0 and 1,
        // and positions 2 and 3 map to 3 and 4.
        if (hiddenIndex >= 0 && position >= hiddenIndex) position++;
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_CUSTOM:
                MenuItemImpl item = getItemAt(position);
                ActionProvider viewFactory = item.getSupportActionProvider();
                if (viewFactory == null) return null;
                // Provider rows ignore convertView and build a new view on every call.
                View view = viewFactory.onCreateActionView(item);
                setLayoutParamsIfNeeded(view, parent);
                return view;
            case TYPE_ACTION:
                // Action rows return the item's own view in place of any recycled one.
                convertView = getItemAt(position).getActionView();
                if (convertView == null) return null;
                setLayoutParamsIfNeeded(convertView, parent);
                return convertView;
            case TYPE_SUB_MENU: {
                MenuItem subMenuItem = getItemAt(position);
                SubMenuViewHolder viewHolder;
                if (convertView == null) {
                    // The view is inflated without attaching it to the parent, as the list does
                    // that itself. The holder goes in the tag so reuse skips the view lookups.
                    convertView = inflater.inflate(R.layout.menu_sub_menu_view, parent, false);
                    viewHolder = new SubMenuViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (SubMenuViewHolder) convertView.getTag();
                }
                OptionsItemListener listener = new MenuActionListener(this);
                Menu submenu = subMenuItem.getSubMenu();
                SubMenuItemBinding binding = new SubMenuItemBinding(listener, (byte) 0);
                // The four slots read submenu items 0 to 3, so a submenu shown here needs at least
                // four items.
                SubMenuViewHolder.bindItem(binding, viewHolder.firstItem, submenu.getItem(0));
                SubMenuViewHolder.bindItem(binding, viewHolder.secondItem, submenu.getItem(1));
                SubMenuViewHolder.bindItem(binding, viewHolder.thirdItem, submenu.getItem(2));
                SubMenuViewHolder.bindItem(binding, viewHolder.fourthItem, submenu.getItem(3));

                return convertView;
            }
            case TYPE_NORMAL:
                MenuItem menuItem = getItemAt(position);
                MenuItemViewHolder itemHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.menu_item_view, parent, false);
                    itemHolder = new MenuItemViewHolder(convertView);
                    convertView.setTag(itemHolder);
                } else {
                    itemHolder = (MenuItemViewHolder) convertView.getTag();
                }
                boolean showIcon = showIcons;

                itemHolder.root.setId(menuItem.getItemId());
                itemHolder.root.setVisibility(menuItem.isVisible() ? View.VISIBLE : View.GONE);
                itemHolder.root.setEnabled(menuItem.isEnabled());

                itemHolder.title.setText(menuItem.getTitle());

                Drawable icon = menuItem.getIcon();
                // The icon shows only when the item has one and showIcons is set; when it is
                // hidden, the drawable is still set below.
                itemHolder.icon.setVisibility(icon == null || !showIcon ? View.GONE : View.VISIBLE);
                if (icon == null) {
                    // Clearing the drawable stops a recycled row from keeping the previous item's
                    // icon.
                    itemHolder.icon.setImageDrawable(null);
                } else {
                    icon = DrawableUtils.applyIconTint(itemHolder.root.getContext(), icon);
                    // Bounds are set to the icon's intrinsic size after tinting.
                    icon.setBounds(new Rect(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight()));
                    itemHolder.icon.setImageDrawable(icon);
                }

                if (menuItem.hasSubMenu()) {
                    icon = ResourceDrawables.getDrawable(itemHolder.root.getContext(), R.drawable.ic_down_arrow);
                    itemHolder.subMenuIcon.setImageDrawable(DrawableUtils.applyIconTint(itemHolder.root.getContext(), icon));
                    itemHolder.subMenuIcon.setVisibility(View.VISIBLE);
                } else {
                    // The arrow is hidden explicitly, because a recycled row may have shown it.
                    itemHolder.subMenuIcon.setVisibility(View.GONE);
                }

                return convertView;
            default:
                return null;
        }
    }

    /**
     * Views this adapter did not inflate may carry layout params from another container, and a
     * list needs AbsListView params, so those are replaced with full width and wrapped height.
     * Nothing changes when the parent is a FrameLayout or the view has no params.
     */
    private static void setLayoutParamsIfNeeded(View view, ViewGroup parent) {
        if (!(parent instanceof FrameLayout)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null && !(params instanceof AbsListView.LayoutParams))
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void updateHiddenIndex() {
        // Items are matched by identity. If no item is expanded, or it is not in the list,
        // hiddenIndex becomes -1 and nothing is hidden.
        MenuItemImpl expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> items = menu.getNonActionItems();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                if (items.get(i) == expandedItem) {
                    hiddenIndex = i;
                    return;
                }
            }
        }
        hiddenIndex = -1;
    }

    @Override
    public void notifyDataSetChanged() {
        // The index is recomputed before observers are notified, so they read the new count.
        updateHiddenIndex();
        super.notifyDataSetChanged();
    }
}
