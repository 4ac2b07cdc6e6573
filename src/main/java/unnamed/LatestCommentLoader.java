/*
 * Load-more row of view type 3 for top-level latest comments. loadComments asks the repository for
 * the page after startId, passing 15 and 3 as the counts, and release drops the listener.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import rx.Observable;

final class LatestCommentLoader extends BaseCommentLoader {
    LatestCommentLoader(String startId, CommentRepository repository, Article article) {
        super(startId, repository, article);
    }

    @Override
    public final int getViewType() {
        return 3;
    }

    public final void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
        // With the listener gone, setState no longer reaches a holder that has moved on to another
        // row.
        this.listener = null;
    }

    final Observable<CommentListResponse> loadComments() {
        return this.repository.fetchComments(this.article, this.startId, 15, 3);
    }
}
