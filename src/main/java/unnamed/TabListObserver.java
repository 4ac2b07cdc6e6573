/*
 * Keeps the thumbnail stores, the thumbnail caches and the GL tab menu in step with the tab model.
 * Each callback updates the stores and caches at once. Only when the selector's display mode is
 * not NONE does it also queue a renderer task through selector.queueEvent, so the GL side learns
 * of changes only while the menu is showing.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/**
 * Handles notifications of additions, removals and selection of tabs.
 * Called on the UI thread.
 */
public final class TabListObserver extends TabModelObserver {
  public TabListObserver(TabSelector selector, byte i) {
    this.selector = selector;
  }

  @Override
  public final void onTabMoved(Tab2 tab, Tab2 oldTab) {
    int tabIndex = tab.getId();
    // Private tabs are kept out of the two thumbnail stores but still go into both caches.
    if (!tab.isPrivate()) {
      TabSelector.getThumbnailStore(selector).addTab(tabIndex);
      TabSelector.getChromeThumbnailStore(selector).addTab(tabIndex);
    }
    TabSelector.getThumbnailCache(selector).addTab(tabIndex);
    TabSelector.getSecondaryThumbnailCache(selector).addTab(tabIndex);

    if (TabSelector.getState(selector) != TabDisplayMode.NONE) {
      tab.captureSnapshot(TabSelector.getThumbnailFeeder(selector)
              .createBitmapSink(tabIndex));
      boolean isPrivate = tab.isPrivate();
      // With no old tab, the tab is added without a predecessor. Otherwise the old tab's id is
      // passed so the renderer places the tab after it.
      if (oldTab == null) {
        selector.queueEvent(new AddTabTask(this, tabIndex, isPrivate));
      } else {
        int oldIndex = oldTab.getId();
        selector.queueEvent(
            new AddTabAfterTask(this, tabIndex, isPrivate, oldIndex));
      }
    }
    // 썸네일 불러오기
    TabSelector.feedThumbnail(selector, tab);
  }

  @Override
  public final void onTabRemoved(Tab2 tab) {
    int tabIndex = tab.getId();
    // Thumbnail cache를 탭을 지웁니다.
    TabSelector.getThumbnailCache(selector).removeTab(tabIndex);
    TabSelector.getSecondaryThumbnailCache(selector).removeTab(tabIndex);
    if (!tab.isPrivate()) {
      TabSelector.getThumbnailStore(selector).removeTab(tabIndex);
      TabSelector.getChromeThumbnailStore(selector).removeTab(tabIndex);
    }
    // 만약 menu가 활성화되있다면 removetab을 지워줍니다.
    if (TabSelector.getState(selector) != TabDisplayMode.NONE) {
      selector.queueEvent(new ObserverRemoveTabTask(this, tabIndex));
    }
  }

  @Override
  public final void onTabSelected(Tab2 oldTab, Tab2 tab) {
    if (TabSelector.getState(selector) != TabDisplayMode.NONE) {
      int tabIndex = tab.getId();
      selector.queueEvent(new ObserverActivateTabTask(this, tabIndex));
    }
    // The tab listener follows the selection, even while the menu is hidden: it is moved from the
    // previous tab, when there is one, to the newly selected tab.
    if (oldTab != null) {
      oldTab.removeObserver(TabSelector.getTabListener(selector));
    }
    tab.addObserver(TabSelector.getTabListener(selector));
  }

  final TabSelector selector;
}
