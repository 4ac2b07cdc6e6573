/*
 * Runnable that sends only the given metadata set, such as the emergency pack built in
 * CrashHandler.uncaughtException, instead of the registered sources.
 */
package unnamed;

import java.util.Set;

final class UploadMetadataTask implements Runnable {
	final CrashHandler handler;
	final Set<CrashMetadata> metadata;
	
	UploadMetadataTask(
			final CrashHandler handler, final Set<CrashMetadata> metadata
	) {
		this.handler = handler;
		this.metadata = metadata;
	}
	
	@Override
	public final void run() {
		handler.uploader.uploadMetadata(metadata);
	}
}
