/*
 * Auth API implementation that never reaches a server. Every call returns an Observable that fails
 * at once with a Throwable carrying the message given to the constructor, so subscribers only ever
 * reach their error handler.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAuthResponse;

import retrofit2.http.Body;
import retrofit2.http.Query;
import rx.Observable;

class FailingAuthApi implements NewsFeedAuthApi {
    private final String errorMessage;

    FailingAuthApi(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Observable<NewsFeedAuthResponse> logout(@Query("token") String nfaHash,
                                            @Body LogoutRequest request) {
        return failure();
    }

    @Override
    public Observable<NewsFeedAuthResponse> login(@Body LoginRequest request) {
        return failure();
    }

    @Override
    public Observable<NewsFeedAuthResponse> validateLogin(String fid, @Query("token") String accessToken,
                                                   @Query("token") String deviceId) {
        return failure();
    }

    /**
     * Generic, so one helper serves every return type; a new Throwable is built on each call.
     */
    private <T> Observable<T> failure() {
        return Observable.error(new Throwable(errorMessage));
    }
}
