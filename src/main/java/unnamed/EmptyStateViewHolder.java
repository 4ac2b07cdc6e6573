/*
 * View holder for EmptyStateItem rows that sets the title and subtitle from the item's type code:
 * 0 picks the no-news strings and 1 the no-comment strings.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class EmptyStateViewHolder extends BaseFeedHolder {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;

    @Override
    public final void setItem(CommentFeedItem item) {
        super.setItem((EmptyStateItem) item);
        // equals on the boxed Integer compares values, so an item made with 1 takes the second
        // branch. A null type throws here, and any other code leaves both texts as the previous
        // bind set them.
        if (((EmptyStateItem) this.item).type.equals(0)) {
            this.titleView.setText(this.itemView.getContext().getString(R.string.no_news_empty_title_text));
            this.subtitleView.setText(this.itemView.getContext().getString(R.string.no_news_empty_subtitle_text));
        } else if (((EmptyStateItem) this.item).type.equals(1)) {
            this.titleView.setText(this.itemView.getContext().getString(R.string.no_comment_empty_title_text));
            this.subtitleView.setText(this.itemView.getContext().getString(R.string.no_comment_empty_subtitle_text));
        }
    }

    public EmptyStateViewHolder(View itemView) {
        super(itemView);
        this.iconView = (ImageView) itemView.findViewById(2131493018);
        this.titleView = (TextView) itemView.findViewById(2131493277);
        this.subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
    }
}
