/*
 * Posted job that starts the reporter with whatever webTab the tracker holds when it runs.
 */
package unnamed;

final class SessionStartTask implements Runnable {
    final SearchTracker owner;

    SessionStartTask(SearchTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void run() {
        owner.reporter.start(owner.webTab);
    }
}
