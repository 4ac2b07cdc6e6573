/*
 * Accepts any file whose name ends in .dmp.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

class DumpFileNameFilter implements FilenameFilter {
	@Override
	public boolean accept(final File dir, final String filename) {
		return filename.endsWith(".dmp");
	}
}
