/*
 * A Menu backed by an ArrayList of MenuItemImpl objects. addInternal places each new item by group
 * and order, and changes to the list or to item state are reported through notifyCallback to a
 * single MenuChangeListener. The boolean it passes is true when items are added, removed or shown
 * and hidden, and false for changes to one item's properties. Submenus, intent options, shortcuts
 * and identifier actions are not supported and return null, 0 or false.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.Iterator;

public class MenuBuilder implements Menu {
    Context context;
    /**
     * setGroupCheckable and MenuItemImpl.setChecked cast every element to MenuItemImpl;
     * addInternal is the only code shown that adds elements.
     */
    ArrayList<MenuItem> items = new ArrayList<>();
    /**
     * This is the single listener and may be null; both notifyCallback and close check for that.
     */
    public MenuChangeListener callback;


    public MenuBuilder(final Context context) {
        this.context = context;
    }

    /**
     * Sends a structural notification, for example after items were changed without going through
     * this class.
     */
    public void onItemsChanged() {
        notifyCallback(true);
    }

    @Override
    public MenuItem add(final CharSequence title) {
        // Overloads without ids put the item in group 1 with id 0 and order 0.
        return addInternal(1, 0, 0, title);
    }

    @Override
    public MenuItem add(final int resId) {
        // The string is resolved once here, so the item keeps the text rather than the resource
        // id.
        return addInternal(1, 0, 0, context.getResources().getString(resId));
    }

    @Override
    public MenuItem add(final int groupId, final int itemId, final int order,
                        final CharSequence title) {
        return addInternal(groupId, itemId, order, title);
    }

    @Override
    public MenuItem add(final int groupId, final int itemId, final int order,
                        final int title) {
        return addInternal(groupId, itemId, order,
                context.getResources().getString(title));
    }

    @Override
    public SubMenu addSubMenu(final CharSequence title) {
        // All four submenu overloads return null, so chaining a call on the result throws
        // NullPointerException.
        return null;
    }

    @Override
    public SubMenu addSubMenu(final int title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(final int groupId, final int itemId, final int order,
                              final CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(final int groupId, final int itemId, final int order,
                              final int title) {
        return null;
    }

    @Override
    public int addIntentOptions(final int groupId, final int itemId, final int order,
                                final ComponentName callerClass, final Intent[] specifics,
                                final Intent intent, final int flags,
                                final MenuItem[] outSpecificItems) {
        // No intent items are added, so the count returned is 0.
        return 0;
    }

    @Override
    public void removeItem(final int itemId) {
        // Only the first item with this id is removed, because findItem stops at the first match;
        // nothing is sent when no item matches.
        final MenuItem item = findItem(itemId);
        if (item != null) {
            items.remove(item);
            notifyCallback(true);
        }
    }

    @Override
    public void removeGroup(final int groupId) {
        // Iterator.remove lets items be deleted during the walk without
        // ConcurrentModificationException; the listener is notified even when the group had no
        // items.
        for (Iterator<MenuItem> iterator = items.iterator(); iterator.hasNext();) {
            if (iterator.next().getGroupId() == groupId)
                iterator.remove();
        }
        notifyCallback(true);
    }

    @Override
    public void clear() {
        items.clear();
        notifyCallback(true);
    }

    @Override
    public void setGroupCheckable(final int groupId, final boolean checkable,
                                  final boolean exclusive) {
        for (MenuItem item : items) {
            final MenuItemImpl i = (MenuItemImpl) item;
            if (i.getGroupId() == groupId) {
                // Changes only the exclusive bit: with flags 0x10 and exclusive true, the result
                // is 0x14. That write sends no notification; only setCheckable does, and only when
                // the checkable bit changes.
                i.flags = (exclusive ? MenuItemImpl.EXCLUSIVE_CHECKABLE : 0)
                        | i.flags & ~MenuItemImpl.EXCLUSIVE_CHECKABLE;
                i.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(final int groupId, final boolean visible) {
        for (MenuItem item : items) {
            // Each setVisible that changes an item sends its own structural notification, so a
            // group of n items can cause up to n of them.
            if (item.getGroupId() == groupId)
                item.setVisible(visible);
        }
    }

    @Override
    public void setGroupEnabled(final int groupId, final boolean enabled) {
        // setEnabled notifies on every call, even when the state is unchanged.
        for (MenuItem item : items) {
            if (item.getGroupId() == groupId)
                item.setEnabled(enabled);
        }

    }

    @Override
    public boolean hasVisibleItems() {
        for (MenuItem item : items) {
            if (item.isVisible())
                return true;
        }
        return false;
    }

    @Override
    public MenuItem findItem(final int id) {
        // A linear scan that returns the first item with a matching id, so later duplicates are
        // never found.
        for (MenuItem item : items) {
            if (item.getItemId() == id)
                return item;
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(final int index) {
        // An out-of-range index returns null instead of throwing as ArrayList.get would.
        return index >= 0 && index < size() ? items.get(index) : null;
    }

    @Override
    public void close() {
        // Only forwards the close to the listener; the menu's own state is unchanged.
        if (callback != null)
            callback.onClose();
    }

    @Override
    public boolean performShortcut(final int keyCode, final KeyEvent event, final int flags) {
        // Shortcut characters are stored on items but never dispatched here.
        return false;
    }

    @Override
    public boolean isShortcutKey(final int keyCode, final KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(final int id, final int flags) {
        return false;
    }

    @Override
    public void setQwertyMode(final boolean isQwerty) {
    }

    /**
     * Passes the live items list, not a copy, so the listener sees later changes to it.
     */
    final void notifyCallback(final boolean structureChanged) {
        if (callback != null) {
            callback.onMenuChanged(items, structureChanged);
        }
    }

    /**
     * Inserts the item starting at the first item of its group (or at the top if the group has
     * no items yet), after all items whose order is not greater than its own.
     */
    private MenuItem addInternal(final int group, final int id, final int order,
                                 final CharSequence title) {
        final MenuItemImpl item = new MenuItemImpl(this, group, id, order, title);
        // Finds the index of the first item already in the same group.
        int where=0;
        for (; where<items.size(); where++)
            if (items.get(where).getGroupId()==group)
                break;
        // A group with no items yet starts the search from the top of the whole list.
        if (where>=items.size())
            where=0;
        // Moves past every item whose order is not greater than the new one, so equal orders keep
        // insertion order. With groups and orders [A0, B0, B2], adding B1 starts at index 1 and
        // stops at B2, giving [A0, B0, B1, B2]. This scan does not stop at the group's end: adding
        // A5 lands after B2.
        for (; where<items.size(); where++)
            if (order<items.get(where).getOrder())
                break;
        items.add(where, item);
        // A structural notification, because the list itself changed.
        notifyCallback(true);
        return item;
    }
}
