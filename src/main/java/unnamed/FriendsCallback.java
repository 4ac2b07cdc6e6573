/*
 * Turns Retrofit's result for the friends request into a TwitterCallback answer: a successful
 * response with a body goes to onSuccess, anything else to a bare onFailure.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the friend list, or the failure, to a Twitter callback. */
final class FriendsCallback implements Callback<FriendList> {
    final TwitterController controller;
    final TwitterCallback<FriendList> listener;

    FriendsCallback(TwitterController controller, TwitterCallback<FriendList> listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<FriendList> call, Response<FriendList> response) {
        // A non-2xx status or a missing body both count as failure, so onSuccess never gets null.
        if (response.isSuccessful() && response.body() != null) {
            listener.onSuccess(response.body());
        } else {
            listener.onFailure();
        }
    }

    @Override
    public void onFailure(Call<FriendList> call, Throwable t) {
        // The Throwable is not passed on.
        listener.onFailure();
    }
}
