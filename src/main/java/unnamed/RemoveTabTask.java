/*
 * When run, it tells the renderer host to remove the tab with the given id from the renderer,
 * without touching the tab model.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to remove a tab. */
public final class RemoveTabTask implements Runnable {
  public RemoveTabTask(TabSelector selector, int tabIndex) {
    this.selector = selector;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).removeTab(tabIndex);
  }

  final TabSelector selector;
  final int tabIndex;
}
