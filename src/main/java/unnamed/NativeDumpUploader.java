/*
 * Uploads multipart dump files, choosing them with RendererDumpFilter instead of the .dmp-only
 * filter.
 */
package unnamed;

import java.io.FilenameFilter;

final class NativeDumpUploader extends BreakpadMinidumpUploader {
	@Override
	protected final FilenameFilter createDumpFilter() {
		return new RendererDumpFilter();
	}
}
