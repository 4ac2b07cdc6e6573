/*
 * Queued by TabListObserver for a tab reported with no preceding tab. When run, it tells the
 * renderer to add the tab, passing false and the private flag.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to add a tab to the model. */
final class AddTabTask implements Runnable {
  AddTabTask(TabListObserver owner, int tabIndex, boolean isPrivate) {
    this.owner = owner;
    this.tabIndex = tabIndex;
    this.isPrivate = isPrivate;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(owner.selector).renderer.onTabAdded(tabIndex, false, isPrivate);
  }

  final TabListObserver owner;
  final int tabIndex;
  final boolean isPrivate;
}
