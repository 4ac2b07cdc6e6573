/*
 * First step of the Twitter upload chain. It stores the loaded profile on the request and then
 * fetches the user's friends with 200L. AccessTokenCallback receives them and starts the upload.
 * Both request fields are set before startSuper runs.
 */
package unnamed;

final class TwitterProfileCallback extends TwitterCallback<UserProfile> {
    final TwitterTokenRequest request;
    final UploadListener callback;

    TwitterProfileCallback(TwitterTokenRequest request, UploadListener callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(UserProfile object) {
        request.userInfo = object;
        TwitterController controller = TwitterController.instance;
        TwitterCallback<FriendList> listener = new AccessTokenCallback(this);
        // Without a session, the failure goes through AccessTokenCallback, so the upload listener
        // gets false.
        if (!controller.hasSession()) {
            listener.onFailure();
        } else {
            FriendsApi friendsApi = controller.getApiClient().create(FriendsApi.class);
            // FriendsCallback wraps the Retrofit reply for the AccessTokenCallback listener.
            friendsApi.getFriends(controller.getUserId(), 200L).enqueue(
                    new FriendsCallback(controller, listener)
            );
        }
    }

    @Override
    public final void onFailure() {
        callback.onResult(false);
    }
}
