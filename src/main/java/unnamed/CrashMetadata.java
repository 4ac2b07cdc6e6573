/*
 * Base for upload annotation sources; a null map adds nothing, and the default priority is 5.
 */
package unnamed;

import java.util.Map;

public abstract class CrashMetadata {
	CrashMetadata() {
	}
	
	public abstract Map<String, String> getAnnotations(final int gzippedSize);
	
	public int getPriority() {
		return 5;
	}
}
