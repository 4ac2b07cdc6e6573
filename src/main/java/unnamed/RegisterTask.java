/*
 * Registers with GCM off the main thread and retries on I/O errors, then reports the resulting
 * token, or null, back to the registrar on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.Random;

final class RegisterTask extends AsyncTask {
    final GcmRegistrar registrar;

    RegisterTask(GcmRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return registerDevice();
    }

    @Override
    protected final void onPostExecute(Object data) {
        String token = (String) data;
        // The state must be NONE before setToken, because setToken ends in scheduleExpiry, which
        // does nothing while a registration is marked as in progress.
        registrar.state = RegistrationState.NONE;
        registrar.setToken(token);
        // A null token also makes setPlatformEnabled clear the registrar's client.
        registrar.setPlatformEnabled(token != null);
    }

    private String registerDevice() {
        // Retries with a randomized exponential back-off on I/O errors.
        Random rand = new Random();
        // This makes at most 21 attempts. Only IOException leads to a retry; any other outcome
        // returns on the first pass.
        for (int i = 0; i <= 20; i++) {
            try {
                GcmClient gcmClient = registrar.getService();
                // A null client means GCM was switched off in the meantime, so the method returns
                // null without retrying.
                if (gcmClient != null) {
                    return gcmClient.register(
                            registrar.sessionIds.toArray(new String[registrar.sessionIds.size()]));
                }
                return null;
            } catch (IOException ex) {
                if (i < 20) {
                    try {
                        // The delay is 123 ms times a random value below 2^(i+1), capped at 300000
                        // ms: after the first failure it is 0 or 123 ms, at i=10 it is at most
                        // 2047*123 = 251781 ms, and from i=11 the cap can apply.
                        long delay = Math.min(300000, 123 * rand.nextInt(1 << (i + 1)));
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        return null;
                    }
                } else {
                    Log.e("GCM", "Failed to register device", ex);
                    return null;
                }
            } catch (RuntimeException e) {
                Log.e("GCM", "Failed to register device", e);
                return null;
            }
        }
        return null;
    }
}
