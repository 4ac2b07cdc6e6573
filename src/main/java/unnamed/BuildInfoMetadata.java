/*
 * Supplies product, version and process-type annotations. They are read once in the constructor
 * and returned unchanged on every upload, and priority 10 sends them ahead of default-priority
 * sources.
 */
package unnamed;

import com.opera.android.crashhandler.CrashExtrasProvider;

import java.util.HashMap;
import java.util.Map;

final class BuildInfoMetadata extends CrashMetadata {
	private Map<String, String> annotations;
	
	public BuildInfoMetadata() {
		annotations = new HashMap<String, String>();
		annotations.put("ProductName", CrashExtrasProvider.getProductId());
		annotations.put("Version", CrashExtrasProvider.getVersionName());
		annotations.put("ProcessType", "browser");
	}
	
	@Override
	public final Map<String, String> getAnnotations(final int gzippedSize) {
		return annotations;
	}
	
	@Override
	public final int getPriority() {
		return 10;
	}
}
