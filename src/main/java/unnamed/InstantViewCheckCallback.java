/*
 * Receives the reading-list id found for the article's URL, stores it on the state (null when
 * absent) and reports presence as a boolean.
 */
package unnamed;

final class InstantViewCheckCallback implements Listener<Long> {
    final InstantViewState owner;

    final Listener callback;

    InstantViewCheckCallback(InstantViewState owner, Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onEvent(Long value) {
        owner.articleId = value;

        callback.onEvent(owner.articleId != null);
    }
}
