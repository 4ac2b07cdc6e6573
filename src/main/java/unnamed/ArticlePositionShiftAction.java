/*
 * Makes room in one category's ordering by adding 50 to the position of every stored article after
 * a given position, then unsubscribes the scheduler worker it ran on.
 */
package unnamed;

import rx.functions.Action0;
import rx.Scheduler;

final class ArticlePositionShiftAction implements Action0 {
    final ArticleRepository repository;
    final int shiftAmount;
    final long position;
    final String internalCategory;
    final Scheduler.Worker subscription;

    ArticlePositionShiftAction(ArticleRepository repository, long position, String category,
                               Scheduler.Worker subscription) {
        this.repository = repository;
        this.shiftAmount = 50;
        this.position = position;
        this.internalCategory = category;
        this.subscription = subscription;
    }

    @Override
    public final void call() {
        // The position and the shift are concatenated into the SQL as numbers; only the category
        // is bound as a parameter.
        repository.database.execute("UPDATE articles SET position = position + " + shiftAmount
                + " WHERE position > " + position + " AND internal_category = ?",
                new Object[]{internalCategory});
        subscription.unsubscribe();
    }
}
