/*
 * Wraps a Comment with its Article and repository as a feed row of view type 1. While alive it
 * observes the comment and relays each change to updateListener, which the bound view holder sets.
 * release must be called to remove that observer and drop the listener.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

class ArticleItem implements CommentFeedItem {
    private CommentChangeObserver articleListener;
    OnChangeListener updateListener;
    final Comment source;
    final Article article;
    final CommentRepository repository;
    private final ArticleItem parent;

    ArticleItem(CommentRepository repository, Comment source, Article article) {
        this(repository, source, article, null);
    }

    ArticleItem(CommentRepository repository, Comment comment, Article article, ArticleItem item) {
        this.articleListener = new ArticleSourceListener(this);
        this.repository = repository;
        this.article = article;
        this.source = comment;
        this.parent = item;
        this.source.addObserver(this.articleListener);
    }

    @Override
    public final void release() {
        this.source.removeObserver(this.articleListener);
        this.updateListener = null;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
