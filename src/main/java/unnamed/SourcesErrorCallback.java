package unnamed;

import rx.functions.Action1;

/**
 * Error handler for loadSources, for both the signed-in and the signed-out fetch. It reports that
 * presenter's request as failed.
 */
final class SourcesErrorCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    SourcesErrorCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        model.onSourcesFailed(result);
    }
}
