package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to start the renderer's hide animation; it ends in doZoomedIn. */
public final class ResetStateEvent implements Runnable {
  public ResetStateEvent(TabSelector selector) {
    this.selector = selector;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).renderer.onHide();
  }

  final TabSelector selector;
}
