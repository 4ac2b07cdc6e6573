/*
 * Draws dividers between feed rows, chosen by the view types of each row and the row after it.
 * getItemOffsets reserves a thin gap under every row with a valid adapter position. onDraw paints
 * a rectangle in that gap in the divider color, with the inset and thickness picked by the pair of
 * types.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * In CommentFeedAdapter, types 2 and 7 are comment rows, 1 and 6 are article rows, and 4 is the reply
 * load-more row.
 */
final class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint dividerPaint;
    private Context context;

    DividerDecoration(Context c) {
        this(c, AppInfo.getColor(c.getResources(), R.color.np_header_divider));
    }

    private DividerDecoration(Context c, int dividerColor) {
        this.dividerPaint = new Paint();
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setColor(dividerColor);
        this.context = c;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A position of -1 means the view has no adapter position, for example while it is being
        // removed; such views get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != -1 && position < parent.getAdapter().getItemCount()) {
            outRect.set(0, 0, 0, this.toPixels(R.dimen.np_divider_height_thin));
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != -1 && position < parent.getAdapter().getItemCount()) {
                // Pairs not matched below, such as an article followed by a comment, draw nothing,
                // though the thin gap is still reserved.
                int itemType = parent.getAdapter().getItemViewType(position);
                int nextItemType;
                // The last row has no successor, so it uses -1, which matches no case below and
                // gets no divider.
                if (position == parent.getAdapter().getItemCount() - 1) {
                    nextItemType = -1;
                } else {
                    nextItemType = parent.getAdapter().getItemViewType(position + 1);
                }

                if ((itemType == 2 || itemType == 7) && (nextItemType == 2 || nextItemType == 7)) {
                    // Comment followed by comment: a thin line from np_divider_body_start to the
                    // right padding.
                    c.drawRect((float)(child.getLeft() + this.toPixels(R.dimen.np_divider_body_start)), (float)child.getBottom(), (float)(child.getRight() - this.toPixels(R.dimen.np_content_horizontal_padding)), (float)(child.getBottom() + this.toPixels(R.dimen.np_divider_height_thin)), this.dividerPaint);
                } else if (itemType == 4 && (nextItemType == 1 || nextItemType == 6)) {
                    // Reply load-more row followed by an article row: a full np_divider_height
                    // line, inset by the content padding on both sides.
                    c.drawRect((float)(child.getLeft() + this.toPixels(R.dimen.np_content_horizontal_padding)), (float)child.getBottom(), (float)(child.getRight() - this.toPixels(R.dimen.np_content_horizontal_padding)), (float)(child.getBottom() + this.toPixels(R.dimen.np_divider_height)), this.dividerPaint);
                } else if ((itemType == 1 || itemType == 6) && (nextItemType == 1 || nextItemType == 6)) {
                    // Article followed by article: the same full-height, padded line.
                    c.drawRect((float)(child.getLeft() + this.toPixels(R.dimen.np_content_horizontal_padding)), (float)child.getBottom(), (float)(child.getRight() - this.toPixels(R.dimen.np_content_horizontal_padding)), (float)(child.getBottom() + this.toPixels(R.dimen.np_divider_height)), this.dividerPaint);
                } else if ((itemType == 2 || itemType == 7) && nextItemType == 4) {
                    // Comment followed by a reply load-more row: a thin line starting at
                    // np_divider_body_end.
                    c.drawRect((float)(child.getLeft() + this.toPixels(R.dimen.np_divider_body_end)), (float)child.getBottom(), (float)(child.getRight() - this.toPixels(R.dimen.np_content_horizontal_padding)), (float)(child.getBottom() + this.toPixels(R.dimen.np_divider_height_thin)), this.dividerPaint);
                }
            }
        }

    }

    /**
     * Takes a dimension resource id and returns its pixel size truncated toward zero. getDimension
     * applies density, so a 1dp dimension at density 2.0 gives 2.
     */
    private int toPixels(int sizeInDp) {
        return (int) context.getResources().getDimension(sizeInDp);
    }
}
