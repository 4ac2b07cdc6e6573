/*
 * Forwards both captured offsets, x then y, to the renderer's setTabOffsetY when run.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to set tab y offset. */
public final class TabOffsetTask implements Runnable {
  public TabOffsetTask(TabSelector selector, float x, float y) {
    this.selector = selector;
    this.offsetX = x;
    this.offsetY = y;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).renderer.setTabOffsetY(offsetX, offsetY);
  }

  final TabSelector selector;
  final float offsetX;
  final float offsetY;
}
