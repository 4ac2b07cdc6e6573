package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;

final class BreamMigrationTask implements Runnable {
    final BookmarkManager2 manager;
    final Context context;
    final SettingsManager prefs;

    BreamMigrationTask(BookmarkManager2 manager, Context context, SettingsManager prefs) {
        this.manager = manager;
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        BookmarkFileSource bookmarkSource = AppServices.getBookmarkSource();
        BookmarkImporter importer = BookmarkImporter.create(manager.model, bookmarkSource);
        try {
            BreamBookmarkReader reader = new BreamBookmarkReader(importer.fileSource, importer);
            try {
                reader.input = new BookmarkDataInput(new DataInputStream(reader.source.openStream()));
                byte version = reader.input.stream.readByte();
                // Only storage version 48 is read; any other version ends the import with an
                // IOException.
                if (version != 48) {
                    throw new IOException("Unhandled bookmark storage version " + (int) version
                            + ", expected 48");
                }
                reader.readItems(true);
                String trailer = reader.input.readString();
                // A trailing string is passed on only when it is non-empty.
                if (trailer.length() > 0) {
                    reader.handler.onTrailingString(trailer);
                }
            } catch (EndOfBookmarksException e) {
                // Ends the import without an error.
            } finally {
                // The input is cleared before closing, so it is closed only once.
                if (reader.input != null) {
                    BookmarkDataInput input = reader.input;
                    reader.input = null;
                    try {
                        input.stream.close();
                    } catch (IOException e) {
                        // Failing to close the stream is ignored.
                    }
                }
            }
        } catch (ImportException e) {
            Log.e(BookmarkImporter.TAG, "failed to import old bream bookmarks", e);
        } catch (IOException e) {
            Log.e(BookmarkImporter.TAG, "failed to import old bream bookmarks", e);
        }

        // The flag is set even after a failure, so a failed migration is not retried.
        prefs.putBoolean("bream_bookmarks_migrated", true);
    }
}
