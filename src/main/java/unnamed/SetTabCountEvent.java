package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task run after the tabs are set up: marks the active tab. */
public final class SetTabCountEvent implements Runnable {
  public SetTabCountEvent(TabSelector selector, int activeTabId) {
    this.selector = selector;
    this.activeTabId = activeTabId;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).setActiveTab(activeTabId);
  }

  final TabSelector selector;
  final int activeTabId;
}
