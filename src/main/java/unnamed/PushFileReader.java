package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.List;

/**
 * Reads and empties the .syncpush file that GcmBroadcastReceiver appends to: a 0 byte is a push
 * without payload, a 1 byte is followed by the payload in writeUTF form.
 */
final class PushFileReader {
    private PushFileReader() {
    }

    /** Adds each payload to out; true when a record without payload asks to invalidate all. */
    static boolean read(Context context, List<String> out) {
        File file = context.getFileStreamPath(".syncpush");
        // An empty file is not opened for writing, so reading it causes no new write event.
        if (!file.exists() || file.length() == 0) {
            return false;
        }
        boolean all = false;
        RandomAccessFile lockFile = null;
        FileLock lock = null;
        DataInputStream in = null;
        try {
            lockFile = new RandomAccessFile(file, "rw");
            lock = lockFile.getChannel().lock();
            in = new DataInputStream(new FileInputStream(file));
            int kind;
            while ((kind = in.read()) != -1) {
                if (kind == 1) {
                    out.add(in.readUTF());
                } else {
                    all = true;
                }
            }
        } catch (EOFException e) {
            Log.e("SyncPushedFile", "Truncated .syncpush", e);
            all = true;
        } catch (IOException e) {
            Log.e("SyncPushedFile", "Error reading .syncpush", e);
            all = true;
        } finally {
            AppInfo.closeQuietly(in);
            if (lock != null) {
                try {
                    lockFile.setLength(0L);
                } catch (IOException e) {
                }
                try {
                    lock.release();
                } catch (IOException e) {
                }
            }
            AppInfo.closeQuietly(lockFile);
        }
        return all;
    }
}
