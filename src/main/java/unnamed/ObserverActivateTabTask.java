package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to set a model tab as active. */
final class ObserverActivateTabTask implements Runnable {
  ObserverActivateTabTask(TabListObserver owner, int tabIndex) {
    this.owner = owner;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void run() {
    // Marks the tab active in the renderer only. The tab model is not changed here.
    TabSelector.getRenderer(owner.selector).setActiveTab(tabIndex);
  }

  final TabListObserver owner;
  final int tabIndex;
}
