package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Host of the OpenGL tab renderer, responsible for handling events from the GL thread.
 *
 * Skips drawing while in phase C.
 */
public final class PrivateTabRendererHost extends TabRendererHost {
  public PrivateTabRendererHost(TabSelector selector, byte i) {
    super(selector, i);
    // Shadows the superclass field, holding the same selector.
    this.selector = selector;
  }

  /**
   * Called by the GL thread.
   */
  @Override
  public final void onDrawFrame(GL10 gl) {
    if (TabSelector.getState(selector) != TabDisplayMode.PHASE_C) {
      super.onDrawFrame(gl);
    } else {
      // The draw is skipped in PHASE_C, but the queue still advances so queued tasks keep being
      // released.
      TabSelector.getEventQueue(selector).advance();
    }
  }

  final TabSelector selector;
}
