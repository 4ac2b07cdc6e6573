package unnamed;

import rx.functions.Action1;

/**
 * No-op success handler for unfollow requests. The outcome arrives through the listener that
 * setSourceFollowed attaches to the source.
 */
final class EmptyResultCallback implements Action1<Object> {
    final InterestSourceModel model;

    EmptyResultCallback(InterestSourceModel model) {
        this.model = model;
    }

    @Override
    public final void call(Object obj) {
    }
}
