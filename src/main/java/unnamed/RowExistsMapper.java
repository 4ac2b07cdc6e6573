package unnamed;

import android.database.Cursor;

import rx.functions.Func1;

/** Maps a row of an existence query to true; a query with no row keeps its default. */
final class RowExistsMapper implements Func1<Cursor, Boolean> {
    final ArticleRepository repository;

    RowExistsMapper(ArticleRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Boolean call(Cursor cursor) {
        return Boolean.TRUE;
    }
}
