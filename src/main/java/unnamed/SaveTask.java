/*
 * Writes one snapshot of the persistent permission map to permissions.bin in the app's files
 * directory, using the layout load reads: version 1, the origin count, then each origin string
 * followed by its PermissionMap record. The data goes to permissions.bin.tmp first and replaces
 * the target by rename.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SaveTask implements Runnable
{
    final PersistentPermissionStore store;
    final HashMap snapshot;

    SaveTask(PersistentPermissionStore store, HashMap snapshot)
    {
        this.store = store;
        this.snapshot = snapshot;
    }

    @Override
    public final void run()
    {
        ObjectOutputStream output = null;
        File tmpFile = null;

        try {
            HashMap snapshot = this.snapshot;
            Context context = AppServices.getContext();
            File targetFolder = context.getFilesDir();
            tmpFile = new File(targetFolder, "permissions.bin.tmp");
            File targetFile = new File(targetFolder, "permissions.bin");

            // Write to a temporary file first and only then replace the target.
            try {
                // Mode 0 is Context.MODE_PRIVATE, and openFileOutput writes into getFilesDir, so
                // this is the same file as tmpFile.
                FileOutputStream fileOutput = context.openFileOutput("permissions.bin.tmp", 0);
                output = new ObjectOutputStream(new BufferedOutputStream(fileOutput));
                output.writeInt(1);
                output.writeInt(snapshot.size());
                Iterator iterator = snapshot.entrySet().iterator();

                while(iterator.hasNext()) {
                    Map.Entry pair = (Map.Entry)iterator.next();
                    output.writeObject(pair.getKey());
                    ((PermissionMap)pair.getValue()).write(output);
                }

                output.flush();
                // The descriptor is synced before the rename, so the target is replaced only by
                // data already on disk.
                fileOutput.getFD().sync();
                output.close();
                output = null;
                // On success, tmpFile is cleared so the finally block skips deletion. If the
                // rename fails, finally deletes the temporary file and the old permissions.bin
                // stays.
                if (tmpFile.renameTo(targetFile)) {
                    tmpFile = null;
                }
            } catch (IOException e) {
                Log.e("PersistentManager", "saveThread", e);
                AppInfo.closeQuietly(output);
                output = null;
                // A write error is logged and the save is abandoned; finally still deletes the
                // partial temporary file.
                return;
            }
        } finally {
            AppInfo.closeQuietly(output);
            if (tmpFile != null) {
                tmpFile.delete();
            }

        }
    }
}
