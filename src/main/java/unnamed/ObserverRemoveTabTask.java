package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to remove a tab from the model. */
final class ObserverRemoveTabTask implements Runnable {
  ObserverRemoveTabTask(TabListObserver owner, int index) {
    this.owner = owner;
    this.tabIndex = index;
  }

  @Override
  public final void run() {
    // Goes through the host's removeTab, which is meant to run on the GL thread.
    TabSelector.getRenderer(owner.selector).removeTab(tabIndex);
  }

  final TabListObserver owner;
  final int tabIndex;
}
