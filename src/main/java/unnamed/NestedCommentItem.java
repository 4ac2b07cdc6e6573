package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

/**
 * ArticleItem nested under a parent, differing only in view type 2.
 */
final class NestedCommentItem extends ArticleItem {
    NestedCommentItem(CommentRepository repository, Comment comment, Article article, ArticleItem parent) {
        super(repository, comment, article, parent);
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
