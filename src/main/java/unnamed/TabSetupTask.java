/*
 * When run, it forwards the tab id and the loading flag to the renderer's onTabsSetup, with false
 * as the second argument.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to set up the tabs in the renderer. */
public final class TabSetupTask implements Runnable {
  public TabSetupTask(TabSelector selector, int tabIndex, boolean isLoading) {
    this.selector = selector;
    this.tabIndex = tabIndex;
    this.isLoading = isLoading;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).renderer.onTabsSetup(tabIndex, false, isLoading);
  }

  final TabSelector selector;
  final int tabIndex;
  final boolean isLoading;
}
