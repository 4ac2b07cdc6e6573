package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

/**
 * Keeps a PopupWindow positioned against its anchor view. It updates the popup once on
 * construction and again after every global layout of the anchor's view tree.
 */
final class PopupLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  /**
   * Size -1 with a zero x offset, used as the initial value for both sizes.
   */
  static final PopupSize UNSPECIFIED = new PopupSize(-1, (byte) 0);

  @Override
  public final void onGlobalLayout()
  {
    updatePosition();
  }
  
  private final PopupWindow popup;
  private final View anchorView;
  private PopupSize previousSize = UNSPECIFIED;
  private PopupSize currentSize = UNSPECIFIED;
  
  public PopupLayoutListener(PopupWindow popup, View anchorView)
  {
    this.popup = popup;
    this.anchorView = anchorView;
    // The constructor already positions the popup once, before any layout callback has arrived.
    updatePosition();
  }
  
  private void updatePosition()
  {
    // On API levels above M, the size becomes the popup's maximum available height next to the
    // anchor. On older versions it stays at -1.
    if (SuggestionPopup.isNougatOrNewer()) {
      currentSize = new PopupSize(this.popup.getMaxAvailableHeight(this.anchorView), (byte) 0);
    }
    // Both offsets are 0. previousSize.size is passed as the width and stays -1, which makes
    // PopupWindow.update keep the current width. currentSize.size is passed as the height.
    this.popup.update(this.anchorView, previousSize.xOffset, currentSize.xOffset, previousSize.size, currentSize.size);
  }
}
