/*
 * Watches the dump directory for files moved into it. A name that matches the renderer dump
 * pattern triggers an upload of the whole directory, not just that file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.FileObserver;

import com.opera.android.utilities.ProcessInfo;

public final class DumpObserver extends FileObserver {
	final CrashHandler handler;
	
	public DumpObserver(final CrashHandler handler, final String path) {
		super(path, FileObserver.MOVED_TO);
		this.handler = handler;
	}
	
	@Override
	public final void onEvent(final int event, final String path) {
		if (CrashHandler.DUMP_PATTERN.matcher(path).matches()) {
			if (ProcessInfo.isMainProcess()) {
				final SharedPreferences.Editor prefs =
						HomescreenUtils.crashPrefs.edit();
				// The pre-increment updates the shared counters first, so the stored values
				// include this dump.
				prefs.putInt("crashcount", ++HomescreenUtils.crashCount);
				prefs.putInt("nativecrashcount",
						++HomescreenUtils.nativeCrashCount);
				prefs.apply();
			}
			handler.uploader.uploadDumps(handler.dumpDir);
		}
	}
}
