package unnamed;

import rx.functions.Action1;

/**
 * No-op success handler for follow requests. The outcome comes through the source listener that
 * setSourceFollowed adds.
 */
final class IgnoreResultCallback implements Action1<Object> {
    final InterestSourceModel model;

    IgnoreResultCallback(InterestSourceModel model) {
        this.model = model;
    }

    @Override
    public final void call(Object obj) {
    }
}
