/*
 * View holder for the more-replies row. setItem registers a ReplyLoadMoreCallback so state changes
 * rewrite the label, shows the current state, and routes label clicks to
 * ReplyLoadMoreClickListener. updateText maps state 0 to the more-replies text and 1 to the
 * loading text, and leaves other values unchanged.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

final class ReplyLoadMoreViewHolder extends BaseFeedHolder {
    /**
     * Package-visible because the click listener hides this view once a request is sent.
     */
    final TextView loadMoreView;
    final FeedPresenter2 presenter;

    @Override
    public final void setItem(CommentFeedItem item) {
        super.setItem((MoreRepliesItem) item);
        ((MoreRepliesItem) this.item).setListener(new ReplyLoadMoreCallback(this));
        updateText();
        this.loadMoreView.setOnClickListener(new ReplyLoadMoreClickListener(this));
    }

    ReplyLoadMoreViewHolder(View itemView, FeedPresenter2 presenter) {
        super(itemView);
        this.presenter = presenter;
        this.loadMoreView = (TextView) itemView.findViewById(R.id.reply_load_more_view);
    }

    final void updateText() {
        if (((MoreRepliesItem) this.item).state == 0) {
            this.loadMoreView.setText(this.itemView.getContext().getString(R.string.loadmore_more_replies_text));
        } else if (((MoreRepliesItem) this.item).state == 1) {
            this.loadMoreView.setText(this.itemView.getContext().getString(R.string.loading_more_button_text));
        }
    }
}
