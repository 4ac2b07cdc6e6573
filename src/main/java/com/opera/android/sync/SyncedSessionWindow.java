/*
 * Holds an immutable record of one window in a synced session, created by native code through the
 * create factory. Identity rests only on the window id. The tag and window id are the keys that
 * the static native methods use to fetch the window's tabs.
 */
package com.opera.android.sync;

import java.util.Date;

import unnamed.UsedByNative;
import unnamed.WindowStates;

public class SyncedSessionWindow {
    public final String tag;
    public final long windowId;
    private final int index;
    private final int state;
    private final Date timestamp;

    @SuppressWarnings("unused")
    @UsedByNative
    private static SyncedSessionWindow create(String tag, long windowId, int index, int state, long timestamp) {
        return new SyncedSessionWindow(tag, windowId, index, state, timestamp);
    }

    private SyncedSessionWindow(String tag, long windowId, int index, int state, long timestamp) {
        this.tag = tag;
        this.windowId = windowId;
        this.index = index;
        // Stores the integer WindowStates.fromValue maps the native value to.
        this.state = WindowStates.fromValue(state);
        this.timestamp = new Date(timestamp);
    }

    @Override
    public boolean equals(Object o) {
        // The tag is not compared, so windows from different sessions with the same id are equal.
        return o instanceof SyncedSessionWindow && ((SyncedSessionWindow) o).windowId == this.windowId;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits, so windowId 4294967303 (2^32 + 7) hashes to 7.
        return (int) windowId;
    }

    private static native SyncedSessionTab nativeGetWindowTab(String tag, long windowId, int tabIndex);
    /**
     * Returns all tabs native code holds for the window identified by tag and window id.
     */
    public static native SyncedSessionTab[] nativeGetWindowTabs(String tag, long windowId);
}
