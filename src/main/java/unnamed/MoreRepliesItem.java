/*
 * Row of view type 4 that loads more replies under one parent comment, in latest or hot order,
 * starting after the stored page id. Both loaders call the repository's API directly, with the
 * parent's id as root_id and Integer.MAX_VALUE as the count. They subscribe on the io scheduler
 * and deliver results on the Android main thread.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class MoreRepliesItem extends BaseCommentLoader {
    Comment parentComment;
    int replyCount;

    MoreRepliesItem(String nextPageId, int replyCount, Comment parentComment, CommentRepository repository, Article article) {
        super(nextPageId, repository, article);
        this.parentComment = parentComment;
        this.replyCount = replyCount;
    }

    @Override
    public final int getViewType() {
        return 4;
    }

    public final void setListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void release() {
        // Clearing the listener stops setState from redrawing a holder that no longer shows this
        // row.
        this.listener = null;
    }

    final Observable<CommentListResponse> loadLatestReplies() {
        return this.repository.api.getLatestReplies(this.repository.getBaseParams(), CommentRepository.getUserId(), this.article.getNewsEntryId(), this.article.getNewsId(), this.parentComment.getId(), this.startId, Integer.MAX_VALUE, this.repository.getHeaders()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    final Observable<CommentListResponse> loadHotReplies() {
        return this.repository.api.getHotReplies(this.repository.getBaseParams(), CommentRepository.getUserId(), this.article.getNewsEntryId(), this.article.getNewsId(), this.parentComment.getId(), this.startId, Integer.MAX_VALUE, this.repository.getHeaders()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
