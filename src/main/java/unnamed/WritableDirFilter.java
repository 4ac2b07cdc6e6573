/*
 * Accepts only directories that are not hidden and that this process can both read and write.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

public final class WritableDirFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        return pathname.isDirectory() && !pathname.isHidden() && pathname.canWrite() && pathname.canRead();
    }
}
