/*
 * Writes a byte array to a file at a path resolved with Platform.resolvePath, replacing any
 * earlier contents, on whichever thread runs the task.
 */
package unnamed;

import com.opera.android.browser.obml.Platform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class FileWriteTask implements Runnable {
    final SearchEngineIconHelper owner;
    final String path;
    final byte[] bytes;

    FileWriteTask(SearchEngineIconHelper iconResolver, String path, byte data[]) {
        this.owner = iconResolver;
        this.path = path;
        this.bytes = data;
    }

    @Override
    public void run() {
        File f = new File(Platform.resolvePath(path));
        try {
            byte[] bytes = this.bytes;
            OutputStream stream = null;
            try {
                stream = new FileOutputStream(f);
                stream.write(bytes);
            } finally {
                // Closing in finally releases the file handle even when the write fails; the
                // exception is then dropped, so the caller gets no sign of failure.
                AppInfo.closeQuietly(stream);
            }
        } catch (IOException e) {
            // Don't care
        }
    }
}
