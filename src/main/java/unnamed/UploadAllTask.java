/*
 * Runnable that makes the handler's uploader send all registered metadata.
 */
package unnamed;

final class UploadAllTask implements Runnable {
	final CrashHandler handler;
	
	UploadAllTask(final CrashHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void run() {
		handler.uploader.uploadAll();
	}
}
