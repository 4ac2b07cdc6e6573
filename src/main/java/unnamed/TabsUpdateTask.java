package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task run on the GL thread once earlier events are done; hands the current tab to the listener on the UI thread. */
public final class TabsUpdateTask implements Runnable {
  public TabsUpdateTask(TabSelector selector, final Listener<Tab2> listener) {
    this.selector = selector;
    this.listener = listener;
  }

  @Override
  public final void run() {
    selector.post(new Runnable() {
      @Override
      public void run() {
        listener.onEvent(TabSelector.getTabModel(selector).currentTab);
      }
    });
  }

  final TabSelector selector;
  final Listener<Tab2> listener;
}
