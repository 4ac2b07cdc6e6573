/*
 * Feed manager for the fixed Twitter key that rebuilds its providers when the Twitter sign-in
 * state has changed since the last check.
 */
package unnamed;

public final class TwitterFeedManager extends FeedSectionManager {
	private boolean twitterEnabled;

	public TwitterFeedManager(FeedProviderFactory source) {
		super(FeedConfig.TWITTER_FEED_KEY, source);
	}

	@Override
	protected final void initLoaders() {
		super.initLoaders();
		// initLoaders runs from the super constructor, so the sign-in state is captured before the
		// first load.
		twitterEnabled = AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn();
	}

	@Override
	public final boolean request(CacheKey request) {
		boolean twitterLoggedIn = AppServices.getAccountManager().getProvider(AccountType.TWITTER).isSignedIn();
		if (twitterEnabled != twitterLoggedIn) {
			twitterEnabled = twitterLoggedIn;
			// Reloading resets every loader and the queue before this request goes on.
			load(FeedConfig.TWITTER_FEED_KEY, true);
		}

		return super.request(request);
	}
}
