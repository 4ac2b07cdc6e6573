package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to add a tab to the model after a particular tab. */
final class AddTabAfterTask implements Runnable {
  AddTabAfterTask(TabListObserver owner, int newIndex, boolean isPrivate, int oldIndex) {
    this.owner = owner;
    this.tabIndex = newIndex;
    this.isPrivate = isPrivate;
    this.oldTabIndex = oldIndex;
  }

  @Override
  public final void run() {
    // Four-argument onTabAdded, which also passes the id of the tab it follows. The second
    // argument is always false.
    TabSelector.getRenderer(owner.selector).renderer.onTabAdded(tabIndex, false, isPrivate, oldTabIndex);
  }

  final TabListObserver owner;
  final int tabIndex;
  final boolean isPrivate;
  final int oldTabIndex;
}
