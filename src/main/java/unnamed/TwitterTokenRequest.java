package unnamed;

/**
 * Sends the user's Twitter profile, friends and access tokens.
 * <p>
 * Steps:
 * <ul>
 * <li>
 * Call Twitter to get user info and a list of friends
 * </li>
 * <li>
 * Send the user info, user's friends, and access tokens.
 * </ul>
 */
final class TwitterTokenRequest extends SocialBindingTask {
    /**
     * Filled in by the callbacks before startSuper; accessToken receives the fetched FriendList.
     */
    UserProfile userInfo;
    FriendList accessToken;

    public TwitterTokenRequest() {
        super(1);
    }

    /**
     * Loads the profile and the friends first; the base upload runs through startSuper only once
     * both have arrived.
     */
    @Override
    public final void start(UploadListener listener) {
        if (!TwitterController.isInitialized()) {
            listener.onResult(false);
        } else {
            TwitterController.instance.loadUserProfile(new TwitterProfileCallback(this, listener));
        }
    }

    /**
     * Creates the payload with the Twitter profile, friends and access tokens.
     *
     * @return The payload to send
     */
    @Override
    public final ByteSource getPayload() {
        // The token and secret are read when the payload is built, not when the request was
        // created.
        FriendsRelationPayload object = new FriendsRelationPayload();
        object.user = userInfo;
        object.friends = accessToken;
        object.platform = "twitter";
        TwitterController controller = TwitterController.instance;
        object.accessToken = controller.getAuthToken();
        object.accessTokenSecret = controller.getAuthSecret();
        return object;
    }

    // Internal methods

    void startSuper(UploadListener listener) {
        super.start(listener);
    }
}
