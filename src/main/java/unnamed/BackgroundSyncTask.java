/*
 * Reads the "bgsync_launch_next_online" preference off the main thread and hands it to the
 * callback on the main thread in onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import org.chromium.base.ContextUtils;

public final class BackgroundSyncTask extends AsyncTask
{
    final BooleanCallback callback;
    
    public BackgroundSyncTask(final BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(final Object[] array) {
        // A missing key yields false.
        return ContextUtils.getAppSharedPreferences().getBoolean("bgsync_launch_next_online", false);
    }

    @Override
    protected final void onPostExecute(final Object o) {
        this.callback.onResult((Boolean)o);
    }
}
