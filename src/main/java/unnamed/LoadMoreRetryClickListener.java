/*
 * Click handler on the load-more label; a click asks the presenter to load more for the holder's
 * current LatestCommentLoader.
 */
package unnamed;

import android.view.View;

final class LoadMoreRetryClickListener implements View.OnClickListener {
    final LoadMoreViewHolder holder;

    LoadMoreRetryClickListener(LoadMoreViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        this.holder.presenter.loadReplies((LatestCommentLoader) this.holder.item);
    }
}
