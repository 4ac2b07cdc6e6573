/*
 * Comment observer that calls its item's updateListener. That listener must be set before any
 * change arrives.
 */
package unnamed;

final class ArticleSourceListener implements CommentChangeObserver {
    final ArticleItem item;

    ArticleSourceListener(ArticleItem item) {
        this.item = item;
    }

    @Override
    public void onCommentChanged(Comment comment) {
        this.item.updateListener.onChanged();
    }
}
