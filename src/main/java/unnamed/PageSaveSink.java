package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.List;

/**
 * The reading list's store: saved pages with their titles, thumbnails and stored copies.
 */
public interface PageSaveSink {
    void loadItems(Listener<List<ReadingItem>> listener, int limit);

    void deleteItems(Collection<Long> ids);

    void findIdByUrl(String url, Listener<Long> listener);

    void insertItem(String contentPath, String title, String url);

    void saveThumbnail(Bitmap bitmap, String url);

    void updateImagePath(String url, String imagePath);

    void addObserver(ReadingListObserver observer);

    void removeObserver(ReadingListObserver observer);
}
