/*
 * Deferred job that builds a launch event from the intent action, the categories joined with "|",
 * and the tracker's restored tab and page types, then passes it to onCustomEvent.
 */
package unnamed;

import java.util.Set;

final class LaunchTask implements Runnable {
    final SearchTracker owner;
    final String action;
    final Set categories;

    LaunchTask(SearchTracker tracker, String action, Set categories) {
        this.owner = tracker;
        this.action = action;
        this.categories = categories;
    }

    @Override
    public final void run() {
        // The restored types are read when run executes, not when the task was created, so values
        // set in between are included.
        owner.onCustomEvent(AnalyticsEvent.create("launch")
                .put("action", action)
                .put("categories", categories != null ? TextJoiner.withSeparator("|").join(categories) : null)
                .put("restored_tab_type", owner.restoredTabType)
                .put("restored_page_type", owner.restoredPageType).build());
    }
}
