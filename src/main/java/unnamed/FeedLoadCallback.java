/*
 * Callback held by the feed presenter; HideArticleListener passes the chosen comment to
 * onFeedLoaded.
 */
package unnamed;

interface FeedLoadCallback {
    void onFeedLoaded(Comment comment);
    void onFinished();
}
