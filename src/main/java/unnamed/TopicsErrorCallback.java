package unnamed;

import rx.functions.Action1;

/**
 * Error handler for loadSourcesWithoutCount. It reports the request as failed and shows the
 * follow-failed toast, the same outcome as an unsuccessful response.
 */
final class TopicsErrorCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    TopicsErrorCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        model.onSourcesFailed(result);
        InterestSourceModel.showErrorToast();
    }
}
