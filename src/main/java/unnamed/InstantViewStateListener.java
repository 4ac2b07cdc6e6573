/*
 * On any reading-list change, reruns the state's availability check with the state's own stored
 * callback.
 */
package unnamed;

final class InstantViewStateListener implements ReadingListObserver {
    final InstantViewState owner;

    InstantViewStateListener(InstantViewState owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        owner.checkAvailability(owner.callback);
    }
}
