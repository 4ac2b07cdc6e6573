package unnamed;

import rx.functions.Action1;

/**
 * Result callback that does nothing with the result it receives.
 */
final class NoOpCallback2 implements Action1 {

    final SocialArticleActionBar owner;

    NoOpCallback2(SocialArticleActionBar owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object _result) {
    }
}
