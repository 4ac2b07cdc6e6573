package unnamed;

import java.io.File;

/**
 * Entry for anything that is not a directory, so isFolder is false.
 */
final class PlainFileEntry extends FileEntry implements ResultCallback2 {
    PlainFileEntry(File file) {
        super(file, false);
    }
}
