package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Runs on the UI thread a frame after the capture: the menu is shown, so the show transition ends. */
public final class ThumbnailCaptureFrameTask implements Runnable {
  public ThumbnailCaptureFrameTask(TabSelector selector) {
    this.selector = selector;
  }

  @Override
  public final void run() {
    TabSelector.enterPhaseF(selector);
    selector.setRenderMode(0);
    TabSelector.getSceneManager(selector).hide();
  }

  final TabSelector selector;
}
