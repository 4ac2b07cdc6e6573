/*
 * Tab model observer that runs editPrefs on every tab count change, so new tab maxima are stored.
 */
package unnamed;

final class PrefsApplier extends TabModelObserver {
    final SearchTracker owner;

    private PrefsApplier(SearchTracker tracker) {
        this.owner = tracker;
    }

    /**
     * The byte argument is ignored.
     */
    PrefsApplier(SearchTracker tracker, byte b) {
        this(tracker);
    }

    @Override
    public final void onCountChanged(int newCount) {
        owner.editPrefs().apply();
    }
}
