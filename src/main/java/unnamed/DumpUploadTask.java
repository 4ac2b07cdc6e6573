/*
 * Runnable for CrashTaskRunner that uploads every dump in the handler's dump directory.
 */
package unnamed;

final class DumpUploadTask implements Runnable {
	final CrashHandler handler;
	
	DumpUploadTask(CrashHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		handler.uploader.uploadDumps(handler.dumpDir);
	}
}
