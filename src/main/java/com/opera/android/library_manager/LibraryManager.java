package com.opera.android.library_manager;

import android.content.Context;

import java.io.File;

/**
 * Finds the app's native library, libopera.so, in the app's native library folder and loads it
 * once per process.
 */
public final class LibraryManager {
    private static final String LIBRARY = "opera";

    private static File libraryDir;
    private static boolean loaded;

    private LibraryManager() {
    }

    public static synchronized void init(Context context) {
        // A host that names no native library folder (none installed) leaves it unset.
        String dir = context.getApplicationInfo().nativeLibraryDir;
        libraryDir = dir == null ? null : new File(dir);
    }

    /** The engine's child processes load the library as they start. */
    public static void initInChildProcess() {
        ensureLoaded();
    }

    public static synchronized boolean isInitialized() {
        return libraryDir != null;
    }

    public static synchronized File getLibraryFile() {
        return new File(libraryDir, System.mapLibraryName(LIBRARY));
    }

    /** Loads the library unless this process already has; a failure throws UnsatisfiedLinkError. */
    public static synchronized void ensureLoaded() {
        if (!loaded) {
            System.loadLibrary(LIBRARY);
            loaded = true;
        }
    }

    public static synchronized boolean isLibraryLoaded() {
        return loaded;
    }
}
