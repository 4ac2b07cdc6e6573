package unnamed;

/**
 * Result of a Twitter request. A callback overrides the success form it needs and either
 * onFailure or onError; each failure form passes on to the other.
 */
public abstract class TwitterCallback<T> {
    public void onSuccess(T result) {
        onSuccess();
    }

    public void onSuccess() {
    }

    public void onFailure() {
        onError(new ContextualRuntimeException("Twitter request failed"));
    }

    public void onError(ContextualRuntimeException exception) {
        onFailure();
    }
}
