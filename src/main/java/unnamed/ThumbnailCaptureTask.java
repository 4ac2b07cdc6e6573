package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task that starts the show animation from the captured thumbnail of the active tab. */
public final class ThumbnailCaptureTask implements Runnable {
  public ThumbnailCaptureTask(TabSelector selector) {
    this.selector = selector;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).renderer.onShow();
  }

  final TabSelector selector;
}
