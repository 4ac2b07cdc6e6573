package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to hand the bottom bar offset to the renderer host. */
public final class BottomOffsetTask implements Runnable {
  public BottomOffsetTask(TabSelector selector, int bottomOffset) {
    this.selector = selector;
    this.bottomOffset = bottomOffset;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).bottomOffset = bottomOffset;
  }

  final TabSelector selector;
  final int bottomOffset;
}
