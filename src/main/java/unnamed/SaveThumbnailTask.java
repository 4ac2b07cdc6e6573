/*
 * Writes a bitmap as a PNG into the reading directory on the executor, then queues an update that
 * stores the file path on the row matching the string.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveThumbnailTask implements Runnable {
    final ReadingListRepository repository;
    final String url;
    final Bitmap bitmap;

    SaveThumbnailTask(ReadingListRepository repository, String url, Bitmap bitmap) {
        this.repository = repository;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ReadingListRepository repository = this.repository;
        String url = this.url;
        // The file name is the decimal hashCode of the string and may be negative, so equal
        // strings always reuse the same file.
        File file = new File(repository.directory, Integer.toString(url.hashCode()));
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            ;
        } finally {
            AppInfo.closeQuietly(fos);
        }

        this.repository.updateImagePath(this.url, file.getPath());
    }
}
