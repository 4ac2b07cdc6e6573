/*
 * Describes a repeating page of feed slots. startIndex is where the first page starts, pageSize is
 * the stride, and offsetTypes gives the FeedType at each offset within a page, through an
 * unmodifiable view.
 */
package unnamed;

import com.opera.android.R;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.utilities.DisplayUtil;

import java.util.Collections;
import java.util.Map;

final class LayoutConfig {
  public final int startIndex;
  public final int pageSize;
  public final Map<Integer, FeedType> offsetTypes;

  LayoutConfig(int startIndex, int pageSize, Map<Integer, FeedType> slotMap) {
    this.startIndex = startIndex;
    this.pageSize = pageSize;
    this.offsetTypes = Collections.unmodifiableMap(slotMap);
  }

  /**
   * Valid only when pageSize is positive and every offset lies in [0, pageSize), so pages never
   * overlap.
   */
  public final boolean isValid() {
    if (pageSize <= 0) {
      return false;
    }
    for (int offset : offsetTypes.keySet()) {
      if (offset < 0 || offset >= pageSize) {
        return false;
      }
    }
    return true;
  }

  /**
   * Computes ceil(usable screen length / measured widget height), where the length is the height
   * in portrait and the width otherwise. The bottom panel is subtracted, and so is padding unless
   * dividerAdded. Example: (1920 - 320) / 300 = 5.33, which gives 6. A zero measured height
   * returns 0 rather than dividing by zero.
   */
  static int countFittingItems(Resources res, View widget, boolean dividerAdded) {
    widget.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    widget.measure(0, 0);
    int boxedHeight = widget.getMeasuredHeight();
    if (boxedHeight == 0) {
      return 0;
    }
    int totalHeight = DisplayUtil.isPortrait() ? DisplayUtil.getHeightPixels()
        : DisplayUtil.getWidthPixels();
    int bottomPanelHeight = AppInfo.getDimensionFromAttr(widget.getContext(),
        R.attr.bottomSheetToolbarHeight)
        + res.getDimensionPixelSize(R.dimen.search_tips_height);
    int dividerHeight =
        dividerAdded ? 0 : res.getDimensionPixelOffset(R.dimen.frame_padding);
    double usableHeight =
        (double) (totalHeight - bottomPanelHeight - dividerHeight);
    return (int) Math.ceil(usableHeight / boxedHeight);
  }
}
