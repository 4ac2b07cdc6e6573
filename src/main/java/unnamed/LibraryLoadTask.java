/*
 * Loads the native libraries on a background thread, then on the main thread continues startup
 * with BrowserStartupManager.startBrowser or reports LIBRARY_LOAD_FAILED.
 */
package unnamed;

import android.os.AsyncTask;

import com.opera.android.library_manager.LibraryManager;

import org.chromium.base.library_loader.LibraryLoader;
import org.chromium.base.library_loader.ProcessInitException;

final class LibraryLoadTask extends AsyncTask {
    private LibraryLoadTask() {
    }

    /**
     * The byte argument is ignored.
     */
    LibraryLoadTask(byte b) {
        this();
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return loadLibraries();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            BrowserStartupManager.startBrowser();
        } else {
            BrowserStartupManager.fail(StartupError.LIBRARY_LOAD_FAILED);
        }
    }

    /**
     * A link error or a process initialization exception turns into false; any other throwable is
     * not caught here.
     */
    private static Boolean loadLibraries() {
        try {
            LibraryManager.ensureLoaded();
            LibraryLoader.get(1).ensureInitialized();
            return Boolean.valueOf(true);
        } catch (UnsatisfiedLinkError e) {
            return Boolean.valueOf(false);
        } catch (ProcessInitException e) {
            return Boolean.valueOf(false);
        }
    }
}
