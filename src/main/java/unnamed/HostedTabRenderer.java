/*
 * Turns renderer callbacks into Runnables posted to the selector, so tab model work leaves the
 * renderer's thread. The renderer is built with the selector's two thumbnail caches and a private
 * flag taken from the host.
 */
package unnamed;

import android.os.Message;

import com.opera.android.op.TabSelectorRenderer;
import com.opera.android.tabs.tabmenu.TabSelector;

/**
 * The actual Java GL renderer for the tab menu.
 * Running on the dedicated GL thread.
 */
public final class HostedTabRenderer extends TabSelectorRenderer {
  public HostedTabRenderer(TabRendererHost host, boolean isPrivate) {
    super(TabSelector.getThumbnailCache(host.selector),
        TabSelector.getSecondaryThumbnailCache(host.selector),
        0.15f,
        isPrivate);
    this.host = host;
  }

  @Override
  public final void doZoomedIn() {
    // The zoom-in task waits 150 ms before it reloads thumbnails.
    host.selector.postDelayed(new ZoomInTask(this), 150);
  }

  @Override
  public final void doRemoveTab(int index) {
    host.selector.post(new RemoveRendererTabTask(this, index));
  }

  @Override
  public final void doSetActiveTab(int index) {
    host.selector.post(new ActivateRendererTabTask(this, index));
  }

  @Override
  public final void doSetPrivateMode(boolean isPrivate) {
    // dispatchMessage handles the message at once on the calling thread instead of queueing it.
    // The private flag travels as arg1, 1 or 0.
    host.handler.dispatchMessage(
        Message.obtain(host.handler, 3, isPrivate ? 1 : 0, 0));
  }

  final TabRendererHost host;
}
