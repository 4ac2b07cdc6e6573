package unnamed;

/**
 * Shifts every article in one internal category that sits after the given position up by 50, then
 * unsubscribes.
 */
final class ArticlePositionShiftAction implements ine {
    final ArticleRepository repository;
    final int shiftAmount;
    final long position;
    final String internalCategory;
    final ivs subscription;

    ArticlePositionShiftAction(ArticleRepository repository, long position, String category,
                               ivs subscription) {
        this.repository = repository;
        this.shiftAmount = 50;
        this.position = position;
        this.internalCategory = category;
        this.subscription = subscription;
    }

    @Override
    public final void call() {
        // The numbers are concatenated into the SQL and the category is bound. With position 10,
        // position 11 becomes 61.
        repository.database.b().execSQL("UPDATE articles SET position = position + " + shiftAmount
                + " WHERE position > " + position + " AND internal_category = ?",
                new Object[]{internalCategory});
        subscription.unsubscribe();
    }
}
