package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to hand the scaled touch slop to the renderer host. */
public final class TouchSlopTask implements Runnable {
  public TouchSlopTask(TabSelector selector, int touchSlop) {
    this.selector = selector;
    this.touchSlop = touchSlop;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).touchSlop = touchSlop;
  }

  final TabSelector selector;
  final int touchSlop;
}
