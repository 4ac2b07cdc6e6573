/*
 * When told of a change, asks the owner to drop its active target if the provider no longer lists
 * it.
 */
package unnamed;

final class OverlayRefreshListener implements OnChangeListener {

    final OverlayDragCallback owner;

    OverlayRefreshListener(OverlayDragCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        OverlayDragCallback.refreshActiveTarget(this.owner);
    }
}
