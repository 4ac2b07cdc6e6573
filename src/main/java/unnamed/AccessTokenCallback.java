/*
 * Stores the fetched friend list as the request's accessToken and starts the base upload; any
 * failure reports false to the upload listener.
 */
package unnamed;

final class AccessTokenCallback extends TwitterCallback<FriendList> {
    final TwitterProfileCallback parent;

    AccessTokenCallback(TwitterProfileCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(FriendList object) {
        parent.request.accessToken = object;
        parent.request.startSuper(parent.callback);
    }

    @Override
    public final void onFailure() {
        parent.callback.onResult(false);
    }
}
