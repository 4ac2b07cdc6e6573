/*
 * Callback handed to the bitmap sink by BitmapSinkTask. It enters phase C in state PHASE_C, begins
 * thumbnail capture in PHASE_D, and does nothing in other states.
 */
package unnamed;

import com.opera.android.tabs.tabmenu.TabSelector;

final class BitmapSinkCallback implements Runnable {
  BitmapSinkCallback(BitmapSinkTask owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (TabSelector.getState(owner.selector) == TabDisplayMode.PHASE_C) {
      TabSelector.enterPhaseC(owner.selector);
    } else if (TabSelector.getState(owner.selector) == TabDisplayMode.PHASE_D) {
      TabSelector.beginThumbnailCapture(owner.selector);
    }
  }

  final BitmapSinkTask owner;
}
