package unnamed;

import android.graphics.Bitmap;

import com.opera.android.tabs.tabmenu.TabSelector;

/** Event task to hand the empty-list label bitmap to the renderer host. */
public final class SetLabelBitmapEvent implements Runnable {
  public SetLabelBitmapEvent(TabSelector selector, Bitmap bitmap) {
    this.selector = selector;
    this.bitmap = bitmap;
  }

  @Override
  public final void run() {
    TabSelector.getRenderer(selector).labelBitmap = bitmap;
  }

  final TabSelector selector;
  final Bitmap bitmap;
}
