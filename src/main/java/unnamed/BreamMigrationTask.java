package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Imports bookmarks from an older storage file into the native model, once. It reads a version
 * byte and rejects any value other than 48. It then parses the bookmarks and passes a non-empty
 * trailing string to the sink's `onFolder`. Reaching the end of the stream early ends the import
 * quietly, and import or IO failures are logged. In each of these outcomes the migrated flag is
 * written, so `scheduleMigrations` does not queue this task again.
 */
final class BreamMigrationTask implements Runnable {
    final NativeBookmarkManager manager;
    final Context context;
    final SettingsManager prefs;

    BreamMigrationTask(NativeBookmarkManager manager, Context context, SettingsManager prefs) {
        this.manager = manager;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        BookmarkFileSource bookmarkSource = AppServices.getBookmarkSource();
        BookmarkImporter importer = BookmarkImporter.create(manager.model, bookmarkSource);
        try {
            BookmarkFileParser reader = new BookmarkFileParser(importer.observer, importer);
            try {
                // The stream is opened from the parser's own `dataSource`. It is stored on the
                // parser so that the `finally` block below can close it.
                reader.reader = new BookmarkDataReader(new DataInputStream(reader.dataSource.openStream()));
                byte version = reader.reader.input.readByte();
                if (version != 48) {
                    throw new IOException("Unhandled bookmark storage version " + (int) version
                            + ", expected 48");
                }
                reader.parseBookmarks(true);
                String trailer = reader.reader.readString();
                if (trailer.length() > 0) {
                    reader.sink.onFolder(trailer);
                }
            } catch (EOFException e) {
                // Ends the import without an error.
            } finally {
                // The field is cleared before closing, so the parser no longer holds the stream
                // even if `close` throws.
                if (reader.reader != null) {
                    BookmarkDataReader input = reader.reader;
                    reader.reader = null;
                    try {
                        input.input.close();
                    } catch (IOException e) {
                        // Failing to close the stream is ignored.
                    }
                }
            }
        } catch (ImportException e) {
            Log.e(BookmarkImporter.TAG, "failed to import old bream bookmarks", e);
        } catch (IOException | BookmarkSourceException e) {
            Log.e(BookmarkImporter.TAG, "failed to import old bream bookmarks", e);
        }

        // Runs after the exception handlers, so a failed import is not retried.
        prefs.putBoolean("bream_bookmarks_migrated", true);
    }
}
