/*
 * Adds a page to the reading list on the executor. Any row already holding the URL is first
 * removed together with its image and content files, which keeps the UNIQUE url column from
 * rejecting the insert. The new row is then written in a transaction, and observers are notified
 * through the handler.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class InsertItemTask implements Runnable {
    final ReadingListRepository repository;
    final String url;
    final String title;
    final String contentPath;

    InsertItemTask(ReadingListRepository repository, String url, String title, String contentPath) {
        this.repository = repository;
        this.url = url;
        this.title = title;
        this.contentPath = contentPath;
    }

    @Override
    public final void run() {
        // Replace any existing entry for this URL, including its files
        Long id = repository.database.findIdByUrl(url);
        if(id != null) {
            List oldIds = Collections.singletonList(id);
            Iterator iterator = repository.database.getFilePaths(oldIds).iterator();

            while(iterator.hasNext()) {
                String filePath = (String) iterator.next();
                new File(filePath).delete();
            }

            repository.database.deleteByIds(oldIds);
        }


        // Wall-clock milliseconds at the moment of insertion.
        long timestamp = System.currentTimeMillis();
        ReadingListDatabase database = repository.database;
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();

        try {
            ContentValues cv = new ContentValues();
            cv.put("url", url);
            cv.put("title", title);
            cv.put("content_path", contentPath);
            cv.put("timestamp", Long.valueOf(timestamp));
            // 1 | 1 << 1 evaluates to 3, so both of the two lowest bits of transcoded are set.
            cv.put("transcoded", Integer.valueOf(1 | 1 << 1));
            db.insert("reading", null, cv);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; if anything in
            // the try throws, the row is rolled back and the notification below is never posted.
            db.endTransaction();
        }

        repository.handler.post(new NotifyObserversTask(repository));
    }
}
