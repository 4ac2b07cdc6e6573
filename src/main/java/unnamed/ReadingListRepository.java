/*
 * Reading-list store that runs each database and file operation as a task on the given executor
 * and returns results and change notifications through a Handler. Callers receive answers
 * asynchronously through listeners. Observers registered here are told of changes after deletes,
 * inserts and image-path updates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReadingListRepository implements PageSaveSink {
    final ReadingListDatabase database;
    final ListenerList<ReadingListObserver> listeners;
    private final Executor executor;
    final File directory;
    final Handler handler;

    public ReadingListRepository(Context context, Executor executor) {
        listeners = new ListenerList<>();
        // The Handler is bound to the Looper of the constructing thread, so construction must
        // happen on a thread that has a Looper; all listeners and observers are then called on
        // that thread.
        handler = new Handler();
        this.executor = executor;
        database = new ReadingListDatabase(context);
        directory = new File(context.getFilesDir(), "reading");
        this.executor.execute(new CreateDirectoryTask(this));
    }

    @Override
    public final void loadItems(Listener<List<ReadingItem>> listener, int limit) {
        executor.execute(new LoadItemsTask(this, limit, listener));
    }

    @Override
    public final void deleteItems(Collection<Long> ids) {
        executor.execute(new DeleteItemsTask(this, ids));
    }

    @Override
    public final void findIdByUrl(String url, Listener<Long> listener) {
        executor.execute(new FindIdTask(this, url, listener));
    }

    @Override
    public final void insertItem(String contentPath, String title, String url) {
        executor.execute(new InsertItemTask(this, url, title, contentPath));
    }

    @Override
    public final void saveThumbnail(Bitmap bitmap, String bitmapPath) {
        // The bitmap is written to a file named from the hash of bitmapPath; a second queued task
        // then updates the stored image path.
        executor.execute(new SaveThumbnailTask(this, bitmapPath, bitmap));
    }

    @Override
    public final void updateImagePath(String url, String imagePath) {
        executor.execute(new UpdateImagePathTask(this, url, imagePath));
    }

    @Override
    public final void addObserver(ReadingListObserver observer) {
        listeners.add(observer);
    }

    @Override
    public final void removeObserver(ReadingListObserver observer) {
        listeners.remove(observer);
    }
}
