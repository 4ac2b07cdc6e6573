package unnamed;

/* package */ final class PagerPageListener extends PageChangeListener2 {
    /**
     * Copies the latest scroll position and offset into the tracker. It does not run a visibility
     * check itself.
     */
    final PagerVisibilityTracker tracker;

    PagerPageListener(PagerVisibilityTracker pagerVisibilityTracker) {
        tracker = pagerVisibilityTracker;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        tracker.position = position;
        tracker.offset = positionOffset;
    }
}
