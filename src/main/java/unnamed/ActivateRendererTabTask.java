/*
 * Posted by HostedTabRenderer.doSetActiveTab. When run, it looks up the tab by id in the
 * selector's tab model, falls back to the model's current tab when no tab has that id, and selects
 * it.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to set a tab as active. */
final class ActivateRendererTabTask implements Runnable {
  ActivateRendererTabTask(HostedTabRenderer renderer, int tabIndex) {
    this.renderer = renderer;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void run() {
    Tab2 tab = TabSelector.getTabModel(renderer.host.selector).getTabById(tabIndex);
    if (tab == null) {
      tab = TabSelector.getTabModel(renderer.host.selector).currentTab;
    }
    TabSelector.getSceneManager(renderer.host.selector).selectTab(tab);
  }

  final HostedTabRenderer renderer;
  final int tabIndex;
}
