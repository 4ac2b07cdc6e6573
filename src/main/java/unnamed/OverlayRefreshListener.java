package unnamed;

/**
 * Forwards item changes so a target that has gone away stops being active.
 */
final class OverlayRefreshListener implements ItemChangeListener {

    final OverlayDragCallback owner;

    OverlayRefreshListener(OverlayDragCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemsChanged() {
        OverlayDragCallback.refreshActiveTarget(this.owner);
    }
}
