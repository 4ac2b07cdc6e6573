package unnamed;

/**
 * Result callback that does nothing with the result it receives.
 */
final class NoOpCallback2 implements ResultCallback2 {

    final SocialArticleActionBar owner;

    NoOpCallback2(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object _result) {
    }
}
