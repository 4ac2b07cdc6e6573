/*
 * Posted by HostedTabRenderer.doRemoveTab. It looks up the tab by id in the model and closes it,
 * and does nothing when no tab has that id.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to remove a tab from the model. */
final class RemoveRendererTabTask implements Runnable {
  RemoveRendererTabTask(HostedTabRenderer renderer, int index) {
    this.renderer = renderer;
    this.tabIndex = index;
  }

  @Override
  public final void run() {
    Tab2 tab = TabSelector.getTabModel(renderer.host.selector).getTabById(tabIndex);
    if (tab != null) {
      TabSelector.getTabModel(renderer.host.selector).closeTab(tab);
    }
  }

  final HostedTabRenderer renderer;
  final int tabIndex;
}
