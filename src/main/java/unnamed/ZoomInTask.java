package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task run after the renderer has zoomed in. */
final class ZoomInTask implements Runnable {
  ZoomInTask(HostedTabRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public final void run() {
    // Runs 150 ms after doZoomedIn posts it.
    TabSelector.reloadThumbnails(renderer.host.selector);
  }

  final HostedTabRenderer renderer;
}
