/*
 * Logout upload for Twitter. Its payload holds the controller's token, secret and user id as they
 * were when the request was built, tagged "twitter".
 */
package unnamed;

/**
 * Twitter-specific logout request.
 */
final class TwitterAuthRequest extends SocialBindingTask {
    private ByteSource source;

    public TwitterAuthRequest() {
        super(42);
        if (TwitterController.isInitialized()) {
            TwitterController controller = TwitterController.instance;
            // Without a controller, source stays null, and getPayload returns null.
            source = new LogOutPayload(
                    controller.getAuthToken(),
                    controller.getAuthSecret(),
                    controller.getUserId(),
                    "twitter");
        }
    }

    @Override
    public final ByteSource getPayload() {
        return source;
    }
}
