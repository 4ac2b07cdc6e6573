/*
 * Stores an image file path on the row with the given URL, inside a transaction on the executor,
 * then notifies observers through the handler.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

final class UpdateImagePathTask implements Runnable {
    final ReadingListRepository repository;
    final String url;
    final String imagePath;

    UpdateImagePathTask(ReadingListRepository repository, String url, String imagePath) {
        this.repository = repository;
        this.url = url;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        ReadingListRepository repository = this.repository;
        String url = this.url;
        String filePath = this.imagePath;
        SQLiteDatabase db = repository.database.getWritableDatabase();
        db.beginTransaction();

        try {
            String[] whereArgs = new String[]{ url };
            ContentValues cv = new ContentValues();
            cv.put("image_path", filePath);
            // A URL with no matching row updates zero rows without error, and observers are still
            // notified.
            db.update("reading", cv, "url=?", whereArgs);
            db.setTransactionSuccessful();
        } finally {
            // If the update throws, the transaction rolls back and the exception skips the
            // notification.
            db.endTransaction();
        }

        repository.handler.post(new NotifyObserversTask(repository));
    }
}
