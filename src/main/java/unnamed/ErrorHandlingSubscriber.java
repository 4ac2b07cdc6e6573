/*
 * RxJava subscriber that hands successful responses to a callback and turns every error into an
 * ApiException whose code depends on the error's type. onNext throws for a response whose open
 * type is missing or reports failure. onError maps HTTP, JSON parse, connection and SSL handshake
 * failures to their own codes and any other throwable to UNKNOWN.
 */
package unnamed;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import com.google.gson.JsonParseException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Actions;
import rx.functions.Action1;

public final class ErrorHandlingSubscriber<T extends BaseResponse> extends Subscriber<T> {
    private final Action1<? super T> onSuccess;
    /**
     * May be null. Errors are then still mapped but dropped.
     */
    private final Action1<? super ApiException> onError;
    private final Action0 onCompleted;

    public ErrorHandlingSubscriber(Action1<? super T> onSuccess) {
        this(onSuccess, null);
    }

    public ErrorHandlingSubscriber(Action1<? super T> onSuccess, Action1<? super ApiException> onError) {
        this(onSuccess, onError, Actions.empty());
    }

    private ErrorHandlingSubscriber(Action1<? super T> onSuccess, Action1<? super ApiException> onError, Action0 onCompleted) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onCompleted = onCompleted;
    }

    @Override public final void onNext(T result) {
        // A null open type counts as a failure, so onSuccess only sees responses whose open type
        // reports success.
        if (result.getOpenType() == null || !result.getOpenType().isSuccess()) {
            throw new ApiException(ApiErrorCodes.INVALID_RESPONSE);
        }
        onSuccess.call(result);
    }

    @Override public final void onError(Throwable e) {
        ApiException fault;
        // The checks run in order and the first matching type wins. For example, a JSONException
        // becomes PARSE_ERROR, with the exception kept as the cause.
        if (e instanceof HttpException) {
            fault = new ApiException(ApiErrorCodes.HTTP_ERROR, e);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            fault = new ApiException(ApiErrorCodes.PARSE_ERROR, e);
        } else if (e instanceof ConnectException) {
            fault = new ApiException(ApiErrorCodes.CONNECTION_ERROR, e);
        } else if (e instanceof SSLHandshakeException) {
            fault = new ApiException(ApiErrorCodes.SSL_ERROR, e);
        } else {
            fault = new ApiException(ApiErrorCodes.UNKNOWN, e);
        }
        if (onError != null) {
            onError.call(fault);
        }
    }

    @Override public final void onCompleted() {
        onCompleted.call();
    }
}
