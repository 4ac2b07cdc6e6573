/*
 * Hook for native dump upload: before the upload is scheduled, it makes sure a Java stack trace
 * accompanies the dump.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.op.NativeBreakpadReporter;

public final class BreakpadReporter extends NativeBreakpadReporter {
	final CrashHandler handler;
	
	public BreakpadReporter(final CrashHandler handler) {
		super();
		this.handler = handler;
	}
	
	@Override
	public final void UploadDumps() {
		// If no exception text is stored, a NativeCrashException is recorded with its trace taken
		// at this call and flagged as not a Java crash.
		if (TextUtils.isEmpty(CrashExtrasProvider.readStoredException())) {
			handler.javaInfo.recordException(new NativeCrashException(), false);
		}
		handler.scheduleDumpUpload();
	}
}
