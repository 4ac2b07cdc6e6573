package unnamed;

import android.text.TextUtils;

import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.library_manager.LibraryManager;
import com.opera.android.utilities.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a shared map that is filled in place and returned from every call.
 */
public final class SystemInfoMetadata extends CrashMetadata {
	final HashMap<String, String> annotations;
	
	private boolean adapterAdded = false;
	private boolean dpiAdded = false;
	private boolean libMd5Added = false;
	private boolean mainLibMd5Added = false;
	private boolean referrerAdded = false;
	
	public SystemInfoMetadata(final HashMap<String, String> annotations) {
		super();
		this.annotations = annotations;
	}
	
	@Override
	public final Map<String, String> getAnnotations(final int gzippedSize) {
		// Each optional key is added the first time its source is ready and then left unchanged;
		// User_Agent is rewritten on every call. The provider's lock keeps the values consistent
		// with it. The referrer's gate is asked first: InitGate runs its tasks (which take the
		// provider's lock) under its own lock, so asking it under the provider's lock deadlocks.
		final boolean referrerReady = InitGate.isReady(2);
		synchronized (CrashExtrasProvider.getLock()) {
			
            // adapter ids, added once either one is known
            if (!adapterAdded && (!TextUtils
	            .isEmpty(CrashExtrasProvider.getCustomValue()) ||
                    !TextUtils.isEmpty(CrashExtrasProvider.getCustomKey()))) {
                // Either value alone is enough; the other may be empty.
                annotations.put("AdapterDeviceID", CrashExtrasProvider.getCustomValue());
                annotations.put("AdapterVendorID", CrashExtrasProvider.getCustomKey());
                adapterAdded = true;
            }

			// Screen metrics
			if (
					!dpiAdded &&
					DisplayUtil.isInitialized()
			) {
				annotations.put("Dpi", CrashExtrasProvider.getScreenInfo());
				dpiAdded = true;
			}
			
			// library checksum
			if (!libMd5Added && LibraryManager.isInitialized()) {
				annotations.put("Lib_OM_MD5",
						CrashExtrasProvider.getLibraryDigests());
				libMd5Added = true;
			}
			// main library checksum
			if (!mainLibMd5Added && LibraryManager.isInitialized()) {
				annotations.put("Main_Lib_MD5",
						CrashExtrasProvider.getLibraryPath());
				mainLibMd5Added = true;
			}
			
			annotations.put(
					"User_Agent",
					AppInfo.getUserAgent()
			);
			
			if (!referrerAdded && referrerReady) {
				annotations.put(
						"Install_Referrer",
						InstallReferrer.getReferrer()
				);
				referrerAdded = true;
			}
			
			return annotations;
		}
	}
	
	/**
	 * Lowest priority, so these parts are written after all others.
	 */
	@Override
	public final int getPriority() {
		return 0;
	}
}
