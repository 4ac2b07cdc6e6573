// Stand-in for the web engine's native library loader (org.chromium.base.library_loader): there is
// no native library here, so loading succeeds at once.
package org.chromium.base.library_loader;

public class LibraryLoader {
    private static LibraryLoader instance;
    public final int processType;
    public boolean initialized;

    private LibraryLoader(int processType) {
        this.processType = processType;
    }

    public static synchronized LibraryLoader get(int processType) {
        if (instance == null) instance = new LibraryLoader(processType);
        return instance;
    }

    /** Ensures the library is loaded and initialized. */
    public void ensureInitialized() throws ProcessInitException {
        initialized = true;
    }
}
