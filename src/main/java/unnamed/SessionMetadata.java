/*
 * Builds session annotations while holding the extras provider's lock. The int argument is the
 * dump age in ms passed by the uploaders.
 */
package unnamed;

import com.opera.android.crashhandler.CrashExtrasProvider;

import java.util.HashMap;
import java.util.Map;

public final class SessionMetadata extends CrashMetadata {
	@Override
	public final Map<String, String> getAnnotations(
			final int startTime
	) {
		final Map<String, String> result = new HashMap<String, String>();
		synchronized (CrashExtrasProvider.getLock()) {
			// Computed as (now - passed value) / 1000 with integer division.
			result.put("CrashTime",
					Long.toString((System.currentTimeMillis() - startTime) / 1000));
			result.put("Installation_ID", CrashExtrasProvider.getBranding());
			
			// Only values of 20000 or less add the URL, free-space, lifecycle and network keys. An
			// age of 30000 yields just CrashTime and Installation_ID, while the metadata-only
			// path's 0 yields every key.
			if (startTime <= 20000) {
				final String currentUrl = CrashExtrasProvider.getCrashIdSanitized();
				result.put("URL", currentUrl);
				
				result.put(
						"Latest_URL",
						CrashExtrasProvider.getLatestMarkerSanitized()
				);
				
				result.put("Lib_Dir_Free_Space",
						Long.toString(CrashExtrasProvider.getFreeSpace()));
				result.put("Lifecyle_Status", CrashExtrasProvider.getBreadcrumbs());
				result.put("Network_Type",
						Integer.toString(CrashExtrasProvider.getNetworkType()));
			}
			return result;
		}
	}
}
