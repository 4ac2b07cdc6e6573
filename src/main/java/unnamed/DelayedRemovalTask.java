/*
 * Deferred refresh of one list item: when run, it asks the model's item list to redraw that item.
 * handleFollowResult posts it 500 ms after a failed follow.
 */
package unnamed;

final class DelayedRemovalTask implements Runnable {
    final InterestSourceModel model;
    final SocialSourceItem follow;

    DelayedRemovalTask(InterestSourceModel model, SocialSourceItem follow) {
        this.model = model;
        this.follow = follow;
    }

    @Override
    public final void run() {
        if (follow != null)
            model.items.notifyItemChanged(follow);
    }
}
