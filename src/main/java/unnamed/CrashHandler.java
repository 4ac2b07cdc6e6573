/*
 * Acts as the central crash hub. It becomes the default uncaught-exception handler, records each
 * handled failure into JavaExceptionMetadata, and passes upload work to CrashTaskRunner as
 * Runnables that call the chosen CrashUploader. In the main process with the native library
 * loaded, a native dump is written and the dump directory uploaded; otherwise only the registered
 * metadata is sent. install() must run before getInstance or the static log methods are used. The
 * previous default handler still receives each crash afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.FileObserver;

import com.opera.android.crashhandler.CrashExtrasProvider;
import com.opera.android.library_manager.LibraryManager;
import com.opera.android.op.NativeBreakpadReporter;
import com.opera.android.op.Op;
import com.opera.android.utilities.ProcessInfo;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Pattern;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Matches renderer dump names: 16 lowercase hex digits, then .dmp, then at least one digit,
	 * e.g. chromium-renderer-minidump-0123456789abcdef.dmp1.
	 */
	static final Pattern DUMP_PATTERN =
			Pattern.compile("chromium-renderer-minidump-[0-9a-f]{16}\\.dmp\\d+");
	
	private static final Object lock = new Object();
	private static CrashHandler instance;
	
	private Thread.UncaughtExceptionHandler previousHandler = null;
	public FileObserver observer;
	public NativeBreakpadReporter reporter;
	public CrashUploader uploader;
	public File dumpDir;
	public BuildInfoMetadata buildInfo = new BuildInfoMetadata();
	JavaExceptionMetadata javaInfo = new JavaExceptionMetadata();
	
	/**
	 * Each call replaces the stored instance with a new one.
	 */
	public static CrashHandler install() {
		return (instance = new CrashHandler());
	}
	
	public static CrashHandler getInstance() {
		return instance;
	}
	
	public static void setDumpDirectory(final Context ctx) {
		NativeBreakpadReporter.SetCrashDumpsDir(
				getDumpDirectory(ctx).getAbsolutePath());
	}
	
	public static File getDumpDirectory(final Context ctx) {
		return new File(ctx.getCacheDir(), "crash_dumps");
	}
	
	/**
	 * Keeps the replaced handler so that uncaughtException can pass the crash on to it.
	 */
	public final void installUncaughtHandler() {
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	/**
	 * Only the PUBLIC channel uploads. Other builds get NoOpCrashUploader, which deletes dumps and
	 * ignores metadata.
	 */
	private CrashHandler() {
		if (BuildFlags.version == ReleaseChannel.PUBLIC) {
			uploader = new NativeDumpUploader();
			uploader.addMetadata(buildInfo);
			uploader.addMetadata(javaInfo);
			uploader.addMetadata(CrashExtrasProvider.buildExtras());
			uploader.addMetadata(CrashExtrasProvider.emptyExtras());
		} else {
			uploader = new NoOpCrashUploader();
		}
	}
	
	
	@Override
	public final void uncaughtException(final Thread t, final Throwable error) {
		try {
			handleException(error);
		} catch (Throwable e) {
			// If handling failed, the secondary error replaces the recorded one, and a minimal set
			// of build and exception metadata is queued for upload.
			try {
				javaInfo.recordException(e, true);
				final HashSet<CrashMetadata> emergencyPack =
						new HashSet<CrashMetadata>();
				if (buildInfo == null) {
					emergencyPack.add(new BuildInfoMetadata());
				} else {
					emergencyPack.add(buildInfo);
				}
				emergencyPack.add(javaInfo);
				CrashTaskRunner.run(new UploadMetadataTask(this, emergencyPack));
			} catch (Throwable ee) {
			}
		} finally {
			if (previousHandler != null) {
				previousHandler.uncaughtException(t, error);
			}
		}
	}
	
	
	private void handleException(final Throwable error) {
		// Every handled error is flagged as a Java crash, including messages passed in through
		// logMessage.
		javaInfo.recordException(error,true );
		if (ProcessInfo.isMainProcess() && LibraryManager.isLibraryLoaded()) {
			// write a native dump without terminating the process
			Op.DumpWithoutCrashing();
			scheduleDumpUpload();
		}
		else {
			// upload the collected metadata
			CrashTaskRunner.run(new UploadAllTask(this));
		}
	}
	
	
	final void scheduleDumpUpload() {
		CrashTaskRunner.run(new DumpUploadTask(this));
	}
	
	public static void logMessage(final String message) {
		logMessage(message, null);
	}
	
	public static void
	logMessage(final String message, final String extraInfo) {
		logException(new CrashLogException(message, extraInfo));
	}
	
	public static void logException(final Throwable e) {
		synchronized (lock) {
			// Development builds record nothing. The static lock serialises concurrent callers.
			if (BuildFlags.version != ReleaseChannel.DEVELOPMENT) {
				instance.handleException(e);
			}
		}
	}
}
