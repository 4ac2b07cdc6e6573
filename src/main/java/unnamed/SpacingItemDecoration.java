/*
 * RecyclerView decoration for LinearLayoutManager lists that adds a gap before items and an edge
 * gap after the last item, and can paint a divider drawable into those gaps. getItemOffsets gives
 * an item a leading gap when the item allows one and the item before it allows a trailing one:
 * edgeSpacing at position 0, spacing elsewhere. Only the last position gets a trailing gap, sized
 * edgeSpacing. onDraw recomputes the same gaps from the attached children's bounds and draws the
 * divider in them. The orientation and reverse-layout helpers throw IllegalStateException for any
 * other layout manager.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Optional; while it is null, every item allows both gaps.
     */
    public SpacingCallback callback;
    /**
     * Gap before each item after the first.
     */
    private final int spacing;
    /**
     * Gap before the first item and after the last one.
     */
    private final int edgeSpacing;
    /**
     * When null, onDraw paints nothing and only offsets apply.
     */
    private Drawable divider;

    public SpacingItemDecoration(int spacing, int edgeSpacing) {
        this(spacing, edgeSpacing, null);
    }

    public SpacingItemDecoration(int spacing, int edgeSpacing, Drawable divider) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.divider = divider;
    }

    private boolean hasStartSpacing(RecyclerView.ViewHolder baseViewHolder) {
        // A null holder, such as a previous position with no bound view, counts as allowing the
        // gap.
        return baseViewHolder == null || this.callback == null || this.callback.hasStartSpacing(baseViewHolder);
    }

    private boolean hasEndSpacing(RecyclerView.ViewHolder baseViewHolder) {
        return baseViewHolder == null || this.callback == null || this.callback.hasEndSpacing(baseViewHolder);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean hasStartSpacing;
        super.getItemOffsets(rect, view, recyclerView, state);
        int position = recyclerView.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            int orientation = getOrientation(recyclerView);
            int itemCount = recyclerView.getAdapter().getItemCount();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            // Position 0 has no previous item, so only this item's own choice counts there.
            if (hasStartSpacing(holder) && (position == 0 || hasEndSpacing(recyclerView.findViewHolderForAdapterPosition(position - 1)))) {
                hasStartSpacing = true;
            } else {
                hasStartSpacing = false;
            }
            // In a horizontal list the leading gap goes left. Otherwise it goes on top.
            // Example with spacing 8 and edge 16: item 0 gets 16, later items get 8.
            int top = (hasStartSpacing && orientation != LinearLayoutManager.HORIZONTAL) ? position == 0 ? this.edgeSpacing : this.spacing : 0;
            int left = (hasStartSpacing && orientation == LinearLayoutManager.HORIZONTAL) ? position == 0 ? this.edgeSpacing : this.spacing : 0;
            // Example: with 5 items in a vertical list, position 4 gets bottom = edgeSpacing if
            // its holder allows a trailing gap.
            int bottom = (position == itemCount + -1 && hasEndSpacing(holder) && orientation != LinearLayoutManager.HORIZONTAL) ? this.edgeSpacing : 0;
            int right = (position == itemCount + -1 && hasEndSpacing(holder) && orientation == LinearLayoutManager.HORIZONTAL) ? this.edgeSpacing : 0;
            // In a reverse layout, left and right are swapped so the gaps follow the reversed
            // direction; top and bottom are never swapped.
            if (!isReverseLayout(recyclerView)) {
                rect.set(left, top, right, bottom);
            } else {
                rect.set(right, top, left, bottom);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        if (this.divider != null) {
            int paddingLeft = recyclerView.getPaddingLeft();
            int paddingRight = recyclerView.getWidth() - recyclerView.getPaddingRight();
            int paddingTop = recyclerView.getPaddingTop();
            int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            int orientation = getOrientation(recyclerView);
            boolean isReverseLayout = isReverseLayout(recyclerView);
            int childCount = recyclerView.getChildCount();
            // i is the position that gets the trailing edge gap, and i2 is the position whose
            // leading gap uses edgeSpacing.
            int i = recyclerView.getAdapter().getItemCount() - 1;
            int i2 = 0;
            // For a reversed horizontal list the roles swap: the last position takes edgeSpacing
            // before it, and position 0 takes the trailing edge gap.
            if (orientation == LinearLayoutManager.HORIZONTAL && isReverseLayout) {
                i2 = i;
                i = 0;
            }
            int i3 = i2;
            // Walks only attached children, so gaps of items not on screen are never drawn.
            for (int i4 = 0; i4 < childCount; i4++) {
                View childAt = recyclerView.getChildAt(i4);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                int position = recyclerView.getChildAdapterPosition(childAt);
                if (position != RecyclerView.NO_POSITION) {
                    // The previous item here is the previous attached child, not the previous
                    // adapter position; the first attached child needs only its own start gap.
                    if (hasStartSpacing(recyclerView.getChildViewHolder(childAt)) && (i4 == 0 || hasEndSpacing(recyclerView.getChildViewHolder(recyclerView.getChildAt(i4 - 1))))) {
                        if (orientation == LinearLayoutManager.HORIZONTAL) {
                            // Only one axis is overwritten, so the other keeps the list's padded
                            // bounds. Example: child left 100, left margin 4, spacing 8 give a
                            // divider from 88 to 96.
                            paddingRight = childAt.getLeft() - layoutParams.leftMargin;
                            paddingLeft = paddingRight - (position == i3 ? this.edgeSpacing : this.spacing);
                        } else {
                            // The vertical case works the same way, ending the gap at the child's
                            // top edge minus its top margin.
                            height = childAt.getTop() - layoutParams.topMargin;
                            paddingTop = height - (position == i3 ? this.edgeSpacing : this.spacing);
                        }
                        // save and restore keep the translation from affecting later draws; after
                        // translating, the bounds start at 0,0.
                        canvas.save();
                        canvas.translate((float) paddingLeft, (float) paddingTop);
                        this.divider.setBounds(0, 0, paddingRight - paddingLeft, height - paddingTop);
                        this.divider.draw(canvas);
                        canvas.restore();
                    }
                    if (position == i && hasEndSpacing(recyclerView.getChildViewHolder(childAt))) {
                        if (orientation == LinearLayoutManager.HORIZONTAL) {
                            paddingLeft = childAt.getRight() + layoutParams.rightMargin;
                            paddingRight = this.edgeSpacing + paddingLeft;
                        } else {
                            paddingTop = childAt.getBottom() + layoutParams.bottomMargin;
                            height = this.edgeSpacing + paddingTop;
                        }
                        // A zero edgeSpacing gives an empty rectangle, so drawing is skipped.
                        if (this.edgeSpacing != 0) {
                            canvas.save();
                            canvas.translate((float) paddingLeft, (float) paddingTop);
                            this.divider.setBounds(0, 0, paddingRight - paddingLeft, height - paddingTop);
                            this.divider.draw(canvas);
                            canvas.restore();
                        }
                    }
                }
            }
        }
    }

    private static int getOrientation(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        }
        throw new IllegalStateException("LinearLayoutManagerItemPaddingDecoration can only be used with a LinearLayoutManager.");
    }

    private static boolean isReverseLayout(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) recyclerView.getLayoutManager()).getReverseLayout();
        }
        throw new IllegalStateException("LinearLayoutManagerItemPaddingDecoration can only be used with a LinearLayoutManager.");
    }
}
