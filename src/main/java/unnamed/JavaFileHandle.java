/*
 * Wraps a java.io.File as a FileHandle; each method passes straight to the matching File call, so
 * results reflect the file system at call time.
 */
package unnamed;

import java.io.File;

/**
 * A download stored as a plain file.
 */
final class JavaFileHandle implements FileHandle {
    private final File file;

    JavaFileHandle(File file) {
        this.file = file;
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public long length() {
        // File.length() gives 0 when the file is missing.
        return file.length();
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean delete() {
        return file.delete();
    }
}
