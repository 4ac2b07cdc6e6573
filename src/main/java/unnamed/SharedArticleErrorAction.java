package unnamed;

final class SharedArticleErrorAction implements ResultCallback2 {
    final SharedArticleProvider owner;

    SharedArticleErrorAction(SharedArticleProvider owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        // On failure the pending article is dropped, so reload does nothing until a new one is
        // set.
        owner.pendingArticle = null;
    }
}
