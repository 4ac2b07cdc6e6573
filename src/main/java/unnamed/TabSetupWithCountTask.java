package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to set up the tabs in the renderer, with an extra integer argument. */
public final class TabSetupWithCountTask implements Runnable {
  public TabSetupWithCountTask(TabSelector selector, int tabIndex, boolean isLoading, int count) {
    this.selector = selector;
    this.tabIndex = tabIndex;
    this.isLoading = isLoading;
    this.count = count;
  }

  @Override
  public final void run() {
    // Same as TabSetupTask, but uses the four-argument onTabsSetup overload to pass count. The
    // second argument is always false.
    TabSelector.getRenderer(selector).renderer.onTabsSetup(tabIndex, false, isLoading, count);
  }

  final TabSelector selector;
  final int tabIndex;
  final boolean isLoading;
  final int count;
}
