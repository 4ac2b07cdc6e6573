/*
 * Shows the bottom navigation bar when the comment repository reports a state with new items. A
 * null state, or one with nothing new, leaves the bar as it is.
 */
package unnamed;

final class FeedLoadListener implements MessageStatusListener {

    final NewsfeedBarController owner;

    FeedLoadListener(NewsfeedBarController owner) {
        this.owner = owner;
    }

    @Override
    public final void onMessageState(NewMessageState newMessageState) {
        if (newMessageState != null && newMessageState.hasNew()) {
            this.owner.navigationBar.setBarVisible(true);
        }
    }
}
