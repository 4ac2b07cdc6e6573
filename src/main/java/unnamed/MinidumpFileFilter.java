/*
 * Default filter from MinidumpUploader.createDumpFilter. It accepts names ending in .dmp, and the
 * stored uploader has no effect on the result.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

final class MinidumpFileFilter implements FilenameFilter {
	final MinidumpUploader uploader;
	
	MinidumpFileFilter(final MinidumpUploader uploader) {
		this.uploader = uploader;
	}
	
	@Override
	public final boolean accept(final File dir, final String filename) {
		return filename.endsWith(".dmp");
	}
}
