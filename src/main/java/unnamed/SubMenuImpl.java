package unnamed;

import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.SubMenu;

public final class SubMenuImpl extends MenuBuilder {
  protected SubMenuImpl() {
    super(null);
  }

  @Override
  public final SubMenu addSubMenu(int groupId, int id, int order, CharSequence title) {
    // addInternal must return a MenuItemImpl here; the new sub menu is linked to that item.
    MenuItemImpl item = (MenuItemImpl) addInternal(groupId, id, order, title);
    AppMenuPopup subMenu = new AppMenuPopup(getContext(), this, item);
    item.setSubMenu(subMenu);
    return subMenu;
  }
}
