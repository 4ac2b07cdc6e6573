/*
 * Turns one page of replies into feed rows, each a NestedCommentItem whose parent is a new
 * ArticleItem built from the loader's parent comment; a missing or empty page yields an empty
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Func1;

final class MoreRepliesResponseMapper implements Func1<CommentListResponse, List<CommentFeedItem>> {
    final FeedPresenter2 presenter;
    final MoreRepliesItem moreItem;

    MoreRepliesResponseMapper(FeedPresenter2 presenter, MoreRepliesItem moreItem) {
        this.presenter = presenter;
        this.moreItem = moreItem;
    }

    @Override
    public List<CommentFeedItem> call(CommentListResponse response) {
        List<CommentFeedItem> replies = new ArrayList<>();
        if (response.getData() != null && !response.getData().isEmpty()) {
            for (Comment c : response.getData()) {
                NestedCommentItem nested = new NestedCommentItem(
                        presenter.repository, c, presenter.article, new ArticleItem(
                        presenter.repository, moreItem.parentComment, presenter.article));
                replies.add(nested);
            }
            // A further loader is added only when the server reports more and replies are still
            // owed; its count is what remains after this page, e.g. 10 owed and 4 received gives a
            // loader for 6, with the server's next id as cursor.
            if (response.getPageInfo().isHasMore()
                    && moreItem.replyCount - response.getData().size() > 0) {
                String cursor = response.getPageInfo().getNextId();
                int count = moreItem.replyCount - response.getData().size();
                MoreRepliesItem loader = new MoreRepliesItem(cursor, count,
                        moreItem.parentComment, presenter.repository, presenter.article);
                replies.add(loader);
            }
        }
        return replies;
    }
}
