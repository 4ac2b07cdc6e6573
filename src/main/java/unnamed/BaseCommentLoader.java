/*
 * Shared base for feed rows that load more comments, holding the page start id, repository,
 * article and a load state whose changes go to one optional listener.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.data.Article;

abstract class BaseCommentLoader implements CommentFeedItem {
    protected OnChangeListener listener;
    protected final String startId;
    // 0: idle, 1: loading
    int state;
    protected final CommentRepository repository;
    protected final Article article;

    BaseCommentLoader(String startId, CommentRepository repository, Article article) {
        this.startId = startId;
        this.repository = repository;
        this.article = article;
    }

    /**
     * The field is stored before the listener is called, so the listener reads the new state; with
     * no listener only the field changes.
     */
    public final void setState(int state) {
        this.state = state;
        if (this.listener != null) {
            this.listener.onChanged();
        }
    }
}
