package unnamed;

import android.content.Context;
import android.graphics.Point;

/** Holds sizing metrics for the favorites layout. */
public final class LayoutSizes {
  final int edgeMargin;
  final int gutter;
  final int spanCount;
  private final int cellWidth;
  final int cellHeight;

  public LayoutSizes(
      int edgeMargin, int gutter, int spanCount, int cellWidth, int cellHeight) {
    this.edgeMargin = edgeMargin;
    this.gutter = gutter;
    this.spanCount = spanCount;
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
  }

  /**
   * spanCount comes from a theme dimension; the rest are pixel sizes.
   */
  public LayoutSizes(Context context) {
    this(
      context.getResources().getDimensionPixelSize(2131427474),
      context.getResources().getDimensionPixelSize(2131427475),
      AppInfo.getDimensionFromAttr(context, 2130772465),
      context.getResources().getDimensionPixelSize(2131427477),
      context.getResources().getDimensionPixelSize(2131427478));
  }

  /**
   * Scales every field to a third and truncates, e.g. spanCount 4 gives 1, cellWidth 100 gives 33.
   */
  public LayoutSizes(LayoutSizes that) {
    this(
      (int) (that.edgeMargin * 0.33333334f),
      (int) (that.gutter * 0.33333334f),
      (int) (that.spanCount * 0.33333334f),
      (int) (that.cellWidth * 0.33333334f),
      (int) (that.cellHeight * 0.33333334f));
  }

  /**
   * Returns a layout decoration for use on the underlying RecyclerView.
   */
  public final PaddingItemDecoration getCellSize() {
    return new PaddingItemDecoration(new Point(cellWidth, cellHeight));
  }

  /** The edge margin plus two gutters. */
  public final int getLeftOffset() {
    // e.g. edgeMargin 16 and gutter 8 give 32; with cellWidth 100 the stride is 132.
    return edgeMargin + 2 * gutter;
  }

  /**
   * Returns the left offset plus the cell width.
   */
  public final int getStride() {
    return getLeftOffset() + cellWidth;
  }
}
