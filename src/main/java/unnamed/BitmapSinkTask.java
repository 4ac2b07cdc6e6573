/*
 * Captures one tab's snapshot into a bitmap sink that the thumbnail feeder creates for that tab
 * id, with a BitmapSinkCallback run on the selector's handler. It then feeds the tab's thumbnail
 * to the selector.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to create a bitmap sink. */
public final class BitmapSinkTask implements Runnable {
  public BitmapSinkTask(TabSelector selector, final Tab2 tab, final int tabIndex) {
    this.selector = selector;
    this.tab = tab;
    this.tabIndex = tabIndex;
  }

  @Override
  public final void run() {
    tab.captureSnapshot(TabSelector.getThumbnailFeeder(selector).createBitmapSink(tabIndex,
        new BitmapSinkCallback(this), selector.getHandler()));
    TabSelector.feedThumbnail(selector, tab);
  }

  final TabSelector selector;
  final Tab2 tab;
  final int tabIndex;
}
