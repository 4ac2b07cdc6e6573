/*
 * View holder for the latest-comments load-more row. setItem registers a LoadMoreCallback on the
 * loader so state changes rewrite the label, shows the current state, and sets the label's click
 * handler. Clicks elsewhere on the row go to the handler set in the constructor.
 */
package unnamed;

import com.opera.android.R;
import android.view.View;
import android.widget.TextView;

final class LoadMoreViewHolder extends BaseFeedHolder {
    private final TextView loadMoreView;
    final FeedPresenter2 presenter;

    @Override
    public final void setItem(CommentFeedItem item) {
        super.setItem((LatestCommentLoader) item);
        ((LatestCommentLoader) this.item).setListener(new LoadMoreCallback(this));
        updateText();
        this.loadMoreView.setOnClickListener(new LoadMoreRetryClickListener(this));
    }

    LoadMoreViewHolder(View itemView, FeedPresenter2 presenter) {
        super(itemView);
        this.presenter = presenter;
        this.loadMoreView = (TextView) itemView.findViewById(R.id.load_more_view);
        itemView.setOnClickListener(new LoadMoreClickListener(this));
    }

    final void updateText() {
        // State 0 shows the load-more text and 1 the loading text; any other value leaves the
        // label as it was.
        if (((LatestCommentLoader) this.item).state == 0) {
            this.loadMoreView.setText(this.itemView.getContext().getString(R.string.loadmore_button_text));
        } else if (((LatestCommentLoader) this.item).state == 1) {
            this.loadMoreView.setText(this.itemView.getContext().getString(R.string.loading_more_button_text));
        }
    }
}
