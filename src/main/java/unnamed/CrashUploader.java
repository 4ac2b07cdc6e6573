/*
 * Contract for sending crash metadata and dump files; an implementation may upload them or just
 * discard dumps.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public interface CrashUploader {
	void addMetadata(final CrashMetadata meta);
	
	void removeMetadata(final CrashMetadata meta);
	
	void uploadAll();
	
	void uploadDumps(final File dir);
	
	void uploadMetadata(final Set<CrashMetadata> metadata);
}
