/*
 * Keeps one touch's action and coordinates in final fields, and run passes them unchanged to the
 * renderer that TabSelector.getRenderer returns for the selector.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to hand a touch to the renderer. */
public final class TouchEventTask implements Runnable {
  public TouchEventTask(TabSelector selector, int action, float x, float y) {
    this.selector = selector;
    this.action = action;
    this.x = x;
    this.y = y;
  }

  @Override
  public final void run() {
    // Each touch needs its own task, since the fields cannot change.
    TabSelector.getRenderer(selector).renderer.onTouchEvent(action, x, y);
  }

  final TabSelector selector;
  final int action;
  final float x;
  final float y;
}
