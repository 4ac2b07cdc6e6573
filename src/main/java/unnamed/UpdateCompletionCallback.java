/*
 * A startup listener that ends an UpdateLibraryService run using the start id, wake lock and
 * PendingIntent captured at construction. onStarted and onFailed both call finishUpdate with the
 * same arguments, so the service finishes the same way whether startup succeeded or failed.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.PowerManager;

import com.opera.android.phantom.service.UpdateLibraryService;

public final class UpdateCompletionCallback implements StartupListener
{
    final UpdateLibraryService service;
    final int startId;
    final PowerManager.WakeLock wakeLock;
    final PendingIntent intent;

    public UpdateCompletionCallback(UpdateLibraryService service, int startId, PowerManager.WakeLock wakeLock, PendingIntent intent)
    {
        this.service = service;
        this.startId = startId;
        this.wakeLock = wakeLock;
        this.intent = intent;
    }

    @Override
    public final void onStarted()
    {
        UpdateLibraryService.finishUpdate(this.service, this.startId, this.wakeLock, this.intent);
    }

    @Override
    public final void onFailed()
    {
        UpdateLibraryService.finishUpdate(this.service, this.startId, this.wakeLock, this.intent);
    }
}
