/*
 * Directory node of the folder tree. Children are listed from disk and wrapped as folder or file
 * entries, and the parent is the parent directory. A folder is selectable when readable and
 * clickable when writable. From KitKat on, writability also needs a probe file to be created in
 * it; the probe is named by the first ".tmp-N" that is absent or can be deleted.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FolderEntry extends FileEntry implements TreeItem<FileEntry> {
    @Override
    public final TreeItem getParentItem() {
        return folderOf(file.getParentFile());
    }

    FolderEntry(File file) {
        super(file, true);
    }

    @Override
    public final List<FileEntry> getChildren() {
        File[] files = file.listFiles();
        List<FileEntry> result;
        // listFiles returns null on an I/O error or for a non-directory; that case and an empty
        // folder both give the shared immutable empty list.
        if (files == null || files.length == 0) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<>(files.length);
            for (File file : files) {
                result.add(wrap(file));
            }
        }
        return result;
    }

    @Override
    public final boolean isSpecial() {
        // True for "/", whose getParent is null.
        return file.getParent() == null;
    }

    @Override
    public final boolean isSelectable() {
        return file.canRead();
    }

    private static File findFile(File[] files, String name) {
        for (File file : files) {
            if (file.getName().equals(name)) {
                return file;
            }
        }
        return null;
    }

    @Override
    public final boolean isClickable() {
        if (!file.canWrite()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File[] files = file.listFiles();
            if (files == null) {
                return false;
            }
            // For example, if ".tmp-0" exists and cannot be deleted and ".tmp-1" is absent, the
            // probe uses ".tmp-1".
            String name = null;
            for (int i = 0; i < Integer.MAX_VALUE; i++) {
                String candidate = ".tmp-" + i;
                File existing = findFile(files, candidate);
                if (existing == null || existing.delete()) {
                    name = candidate;
                    break;
                }
            }
            return name != null && probeWritable(name);
        }

        return true;
    }

    private boolean probeWritable(String name) {
        File f = new File(file, name);
        boolean success = false;
        try {
            // Needs a fresh creation that is visible afterwards; an existing file makes
            // createNewFile return false.
            success = (f.createNewFile() && f.exists());
            // A failed delete is only logged, and the probe still counts as a success.
            if (success && !f.delete()) {
                Log.e("FolderPopupFragment", "Failed to delete file: " + f.getPath());
            }
        } catch (IOException ignored) {
        }
        return success;
    }
}
