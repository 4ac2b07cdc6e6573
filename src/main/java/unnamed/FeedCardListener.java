/*
 * On account start or clear, empties the card's feed view and makes the card reload it.
 */
package unnamed;

final class FeedCardListener extends LifecycleHooks
{
	final SocialFeedCard card;

	FeedCardListener(SocialFeedCard feedCard)
	{
		card = feedCard;
	}

	@Override
	public final void onStart()
	{
		card.feedView.clearFeed();
		card.onBack();
	}

	@Override
	public final void onClear()
	{
		card.feedView.clearFeed();
		card.onBack();
	}
}
