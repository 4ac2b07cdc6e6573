/*
 * Uploader for non-public builds. The metadata calls do nothing, and uploadDumps deletes every
 * .dmp file in the directory, ignoring any deletion that fails.
 */
package unnamed;

import java.io.File;
import java.util.Set;

final class NoOpCrashUploader implements CrashUploader {
	@Override
	public final void addMetadata(final CrashMetadata meta) {
	}
	
	@Override
	public final void removeMetadata(final CrashMetadata meta) {
	}
	
	@Override
	public final void uploadMetadata(final Set<CrashMetadata> metadata) {
	}
	
	@Override
	public final void uploadAll() {
	}
	
	@Override
	public final void uploadDumps(final File dumpDir) {
		if (dumpDir.isDirectory()) {
			for (File dump : dumpDir.listFiles(new DumpFileNameFilter())) {
				dump.delete();
			}
		}
	}
}
