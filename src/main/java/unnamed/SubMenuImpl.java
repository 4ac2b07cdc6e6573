package unnamed;

import android.view.SubMenu;

public final class SubMenuImpl extends MenuView {
  protected SubMenuImpl() {
    super(null);
  }

  @Override
  public final SubMenu addSubMenu(int groupId, int id, int order, CharSequence title) {
    // addItem must return a MenuPresenterFactory here; the new sub menu is linked to that item.
    MenuPresenterFactory item = (MenuPresenterFactory) addItem(groupId, id, order, title);
    AppMenuPopup subMenu = new AppMenuPopup(this.context, this, item);
    item.setSubMenu(subMenu);
    return subMenu;
  }
}
