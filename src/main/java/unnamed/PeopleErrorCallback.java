package unnamed;

import rx.functions.Action1;

/**
 * Error handler for loadMoreSources, the external-friends request. It reports that presenter's
 * request as failed to the model's listeners.
 */
final class PeopleErrorCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    PeopleErrorCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        model.onSourcesFailed(result);
    }
}
