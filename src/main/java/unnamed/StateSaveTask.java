/*
 * Background writer for SessionRestore. doInBackground writes the first given SessionState as
 * version 1 followed by its TabSessionState into appstate.bin.tmp, syncs it and renames it over
 * appstate.bin. Errors are logged and the temporary file is removed. onPostExecute clears the
 * session's loadTask on the main thread, which lets a waiting DelayedSaveTask run the next save.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

final class StateSaveTask extends AsyncTask {
    final SessionRestore session;

    private StateSaveTask(SessionRestore session) {
        super();
        this.session = session;
    }

    StateSaveTask(SessionRestore session, byte b) {
        this(session);
    }

    @Override
    protected final Object doInBackground(Object[] sessionStates) {
        // Only states[0] is written; saveStateAsync always passes exactly one.
        return this.writeState((SessionState[]) sessionStates);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Clearing loadTask tells DelayedSaveTask the write has ended, whether or not it
        // succeeded.
        this.session.loadTask = null;
    }

    /**
     * Writes the state to a temporary file and then moves it over appstate.bin.
     */
    private Void writeState(SessionState... states) {
        FileOutputStream fos = null;
        DataOutputStream dataOut = null;
        try {
            fos = session.context.openFileOutput("appstate.bin.tmp", 0);
            dataOut = new DataOutputStream(new BufferedOutputStream(fos));
            SessionState state = states[0];
            // The version number must match the check in SessionRestore.readState.
            dataOut.writeInt(1);
            state.state.writeTo(dataOut);
            dataOut.flush();
            // The data is synced to disk before the rename, so the renamed file holds the full
            // write.
            fos.getFD().sync();
            dataOut.close();
            // Nulled after closing so the catch block does not close it a second time.
            dataOut = null;
            if (!this.session.context.getFileStreamPath("appstate.bin.tmp")
                    .renameTo(this.session.context.getFileStreamPath("appstate.bin"))) {
                // A failed rename is only logged; appstate.bin keeps its previous contents.
                Log.e("SessionRestore", "Couldn\'t rename appstate.bin.tmp to appstate.bin");
            }
        } catch (Exception e) {
            Log.e("SessionRestore", "Failed to save state: " + e.getMessage());
            if (dataOut != null) {
                try {
                    dataOut.close();
                } catch (Exception closeException) {
                    Log.e("SessionRestore", "Failed to close appstate.bin.tmp: " + closeException.getMessage());
                }
            }

            // A partial temporary file is deleted so a later save starts from nothing.
            File tmpFile = this.session.context.getFileStreamPath("appstate.bin.tmp");
            if (tmpFile.exists() && !tmpFile.delete()) {
                Log.e("SessionRestore", "Failed to delete temporary state file appstate.bin.tmp");
            }
        }

        return null;
    }
}
