/*
 * A MenuItem owned by a MenuBuilder. It keeps its checkable, checked, exclusive, hidden and
 * enabled state as bits in one int, flags, and reports changes through menu.notifyCallback. Most
 * setters notify with structureChanged false; setVisible passes true because it changes which
 * items show. Exclusive checking works across the owning menu's items list, so checking one
 * exclusive item unchecks the others in its group. Intents, submenus, action views and action
 * providers are not supported: their setters store nothing and their getters return null or false.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuItemImpl implements MenuItem {
    private final MenuBuilder menu;

    /**
     * Stored here for users of the menu; this class never calls it.
     */
    public MenuItem.OnMenuItemClickListener clickListener;

    private final int groupId;
    private final int itemId;
    private final int order;
    private CharSequence title;
    /**
     * A null value makes getTitleCondensed fall back to title.
     */
    private CharSequence titleCondensed;
    private char alphabeticShortcut;
    private char numericShortcut;
    /**
     * A value of 0 means no resource is waiting; getIcon loads a non-zero id lazily.
     */
    private int iconResId = 0;
    private Drawable icon;

    /**
     * A new item starts enabled, visible (HIDDEN clear), unchecked and not checkable.
     */
    int flags = ENABLED;

    /**
     * Each flag is a separate bit. EXCLUSIVE_CHECKABLE is package-visible so that
     * MenuBuilder.setGroupCheckable can set it.
     */
    private static final int CHECKABLE = 0x01;
    private static final int CHECKED = 0x02;
    static final int EXCLUSIVE_CHECKABLE = 0x04;
    private static final int HIDDEN = 0x08;
    private static final int ENABLED = 0x10;

    MenuItemImpl(final MenuBuilder menu, final int groupId, final int itemId,
                 final int order, final CharSequence title) {
        this.menu = menu;
        this.itemId = itemId;
        this.groupId = groupId;
        this.order = order;
        this.title = title;
    }

    private boolean isExclusive() {
        return (flags & EXCLUSIVE_CHECKABLE) != 0;
    }

    private void setCheckedFlag(final boolean value) {
        final int old = flags;
        // Since & binds tighter than |, only the CHECKED bit is replaced: with flags 0x15 and
        // value true, the result is 0x17.
        flags = (value ? CHECKED : 0) | flags & ~CHECKED;
        // Notifying only on a real change avoids a notification for every untouched item when
        // setChecked walks a group.
        if (old != flags)
            menu.notifyCallback(false);
    }

    @Override
    public final boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public final MenuItem setEnabled(final boolean value) {
        if (value)
            flags |= ENABLED;
        else
            flags &= ~ENABLED;
        // Unlike the checkable and checked setters, this one notifies even when the bit did not
        // change.
        menu.notifyCallback(false);
        return this;
    }

    @Override
    public final int getGroupId() {
        return groupId;
    }

    @Override
    public final int getItemId() {
        return itemId;
    }

    @Override
    public final int getOrder() {
        return order;
    }

    @Override
    public final Intent getIntent() {
        // setIntent discards its argument, so this always returns null.
        return null;
    }

    @Override
    public final MenuItem setIntent(final Intent intent) {
        return this;
    }

    @Override
    public final char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(final char alphaChar) {
        if (alphabeticShortcut != alphaChar) {
            // The shortcut is stored lowercased, so setting 'A' makes getAlphabeticShortcut return
            // 'a'.
            alphabeticShortcut = Character.toLowerCase(alphaChar);
            menu.notifyCallback(false);
        }
        return this;
    }

    @Override
    public final char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public final MenuItem setNumericShortcut(final char numericChar) {
        if (numericShortcut != numericChar) {
            numericShortcut = numericChar;
            menu.notifyCallback(false);
        }
        return this;
    }

    @Override
    public final MenuItem setShortcut(final char numericChar, final char alphaChar) {
        // Sets both shortcuts and notifies without comparing them to the old values.
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        menu.notifyCallback(false);
        return this;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return false;
    }

    @Override
    public final CharSequence getTitle() {
        return title;
    }

    @Override
    public final MenuItem setTitle(final CharSequence title) {
        this.title = title;
        menu.notifyCallback(false);
        return this;
    }

    @Override
    public final MenuItem setTitle(final int title) {
        // The string is resolved through the owning menu's context and then handled like a
        // CharSequence title.
        return setTitle(menu.context.getString(title));
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public final MenuItem setTitleCondensed(final CharSequence title) {
        titleCondensed = title;
        menu.notifyCallback(false);
        return this;
    }

    @Override
    public final Drawable getIcon() {
        // A drawable set directly takes priority; otherwise an id from setIcon(int) is resolved on
        // the first request.
        if (icon != null)
            return icon;
        if (iconResId != 0) {
            // The resource is loaded once, then only the drawable is kept
            final int resId = iconResId;
            iconResId = 0;
            icon = menu.context.getResources().getDrawable(resId);
            return icon;
        }
        return null;
    }

    @Override
    public final MenuItem setIcon(final Drawable icon) {
        // Each setIcon overload clears the other source, so only one icon source is active at a
        // time.
        iconResId = 0;
        this.icon = icon;
        menu.notifyCallback(false);
        return this;
    }

    @Override
    public final MenuItem setIcon(final int iconResId) {
        icon = null;
        this.iconResId = iconResId;
        menu.notifyCallback(false);
        return this;
    }

    @Override
    public final boolean isCheckable() {
        return (flags & CHECKABLE) == CHECKABLE;
    }

    @Override
    public final MenuItem setCheckable(final boolean value) {
        final int old = flags;
        flags = (value ? CHECKABLE : 0) | flags & ~CHECKABLE;
        if (old != flags)
            menu.notifyCallback(false);
        return this;
    }

    @Override
    public final boolean isChecked() {
        return (flags & CHECKED) == CHECKED;
    }

    @Override
    public final MenuItem setChecked(final boolean value) {
        // In exclusive mode value is ignored: each exclusive, checkable item in the group is
        // checked only if it is this item. For example, if Y is checked in group X, Y, Z, calling
        // X.setChecked(false) checks X and unchecks Y and Z.
        if (isExclusive()) {
            for (MenuItem item : menu.items) {
                // This cast needs every item in the menu to be a MenuItemImpl.
                final MenuItemImpl i = (MenuItemImpl) item;
                if (item.getGroupId() == getGroupId() && i.isExclusive() && i.isCheckable())
                    i.setCheckedFlag(item == this);
            }
        } else {
            setCheckedFlag(value);
        }
        return this;
    }

    @Override
    public final boolean isVisible() {
        return (flags & HIDDEN) == 0;
    }

    @Override
    public final MenuItem setVisible(final boolean value) {
        final int old = flags;
        // HIDDEN is inverted relative to the argument: true clears the bit and false sets it.
        flags = (value ? 0 : HIDDEN) | flags & ~HIDDEN;
        // A structural notification, because the set of visible items changed.
        if (old != flags)
            menu.notifyCallback(true);
        return this;
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(
            final MenuItem.OnMenuItemClickListener menuItemClickListener) {
        clickListener = menuItemClickListener;
        return this;
    }

    @Override
    public final String toString() {
        // A null title gives an empty string rather than null.
        return title != null ? title.toString() : "";
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    /**
     * None of the action-view, provider or show-as-action methods below store state; they only
     * return this, null or false.
     */
    @Override
    public final void setShowAsAction(final int actionEnum) {
    }

    @Override
    public final MenuItem setShowAsActionFlags(final int actionEnum) {
        return this;
    }

    @Override
    public final MenuItem setActionView(final View view) {
        return this;
    }

    @Override
    public final MenuItem setActionView(final int resId) {
        return this;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public final MenuItem setActionProvider(final ActionProvider actionProvider) {
        return this;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        return false;
    }

    @Override
    public final MenuItem setOnActionExpandListener(final OnActionExpandListener listener) {
        return this;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }
}
