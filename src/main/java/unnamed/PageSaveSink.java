package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.List;

/**
 * The store of the reading list's saved pages: items are listed, added, found by URL and deleted,
 * and observers hear of the changes.
 */
public interface PageSaveSink {
    void loadItems(Listener<List<ReadingItem>> listener, int limit);

    void deleteItems(Collection<Long> ids);

    void findIdByUrl(String url, Listener<Long> listener);

    void insertItem(String contentPath, String title, String url);

    void saveThumbnail(Bitmap bitmap, String bitmapPath);

    void updateImagePath(String url, String imagePath);

    void addObserver(ReadingListObserver observer);

    void removeObserver(ReadingListObserver observer);
}
