package unnamed;

import rx.functions.Action1;

/**
 * Success handler for loadSourcesWithoutCount. Only a non-null response with a successful open
 * type counts as loaded; anything else is reported as failed and shows the follow-failed toast.
 */
final class TopicsResultCallback implements Action1<Object> {
    final InterestSourceModel model;
    final SourceListPresenter result;

    TopicsResultCallback(InterestSourceModel model, SourceListPresenter result) {
        this.model = model;
        this.result = result;
    }

    @Override
    public final void call(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        // The open type is null-checked here before isSuccess is called.
        if (baseResponse == null || baseResponse.getOpenType() == null || !baseResponse.getOpenType().isSuccess()) {
            model.onSourcesFailed(result);
            InterestSourceModel.showErrorToast();
        } else {
            model.onSourcesLoaded(result);
        }
    }
}
