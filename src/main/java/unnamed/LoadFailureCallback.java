package unnamed;

import rx.functions.Action1;

/**
 * Error handler for loadSourcesByType: it reports the request as failed to the model's listeners
 * through the presenter it was created with.
 */
final class LoadFailureCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    LoadFailureCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        model.onSourcesFailed(result);
    }
}
