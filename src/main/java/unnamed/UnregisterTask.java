/*
 * Unregisters from GCM in the background. Then, on the main thread, it clears all token state and
 * asks the registrar to register again.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

final class UnregisterTask extends AsyncTask {
    final GcmRegistrar registrar;

    UnregisterTask(GcmRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return unregisterDevice();
    }

    @Override
    protected final void onPostExecute(Object data) {
        // needsUnregister is cleared before requestRegistration, so that call takes the
        // registration path with no pending token instead of unregistering again.
        registrar.state = RegistrationState.NONE;
        registrar.needsUnregister = false;
        registrar.pendingToken = null;
        registrar.token = null;
        registrar.requestRegistration();
    }

    private Void unregisterDevice() {
        try {
            GcmClient service = registrar.getService();
            if (service != null) service.unregister();
        } catch (IOException e) {
            // The failure is only logged, and the token state is cleared anyway.
            Log.e("GCM", "Failed to unregister device", e);
        }
        return null;
    }
}
