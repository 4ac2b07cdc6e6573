/*
 * Runs one scheduled background task for the service, choosing by its tag: the BackgroundSync
 * Event tag launches the browser through the service, and any other tag is only logged as a
 * warning that includes the tag.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.gcm.TaskParams;
import com.opera.android.browser.OperaBackgroundService;

public final class BackgroundTaskRunnable implements Runnable {
	final OperaBackgroundService service;
	final TaskParams task;
	final Context context;

	public BackgroundTaskRunnable(OperaBackgroundService service, TaskParams task,
                                  Context context) {
		this.service = service;
		this.task = task;
		this.context = context;
	}

	@Override
	public final void run() {
		switch (task.getTag()) {
			case "BackgroundSync Event":
				OperaBackgroundService.launchBrowser(service);
				return;
			default:
				ChromiumLog.warn("BackgroundService", "Unknown task tag " + task.getTag(),
						new Object[] {});
				return;
		}
	}
}
