/*
 * Holds an immutable record of one remote synced session, built only by native code through the
 * private create factory. Identity depends solely on the session tag. The tag is also the key for
 * fetching the session's windows from native code.
 */
package com.opera.android.sync;

import java.util.Date;

import unnamed.DeviceTypes;
import unnamed.UsedByNative;

public class SyncedSession {
    public final String sessionTag;
    public final String deviceName;
    /**
     * Stored as whatever integer DeviceTypes.fromValue returns for the raw native value.
     */
    private final int deviceType;
    public final Date timestamp;

    @SuppressWarnings("unused")
    @UsedByNative
    private static SyncedSession create(
            String sessionTag, String deviceName, int deviceType, long timestamp) {
        return new SyncedSession(sessionTag, deviceName, deviceType, timestamp);
    }

    private SyncedSession(
            String sessionTag, String name, int deviceType, long timestamp) {
        this.sessionTag = sessionTag;
        this.deviceName = name;
        this.deviceType = DeviceTypes.fromValue(deviceType);
        this.timestamp = new Date(timestamp);
    }

    @Override
    public boolean equals(Object o) {
        // Name, device type and timestamp are ignored, so two snapshots of one session compare
        // equal. A null tag on this object would throw.
        return (o instanceof SyncedSession) && ((SyncedSession) o).sessionTag.equals(sessionTag);
    }

    @Override
    public int hashCode() {
        return sessionTag.hashCode();
    }

    /**
     * Returns the windows that native code holds for the given session tag.
     */
    public static native SyncedSessionWindow[] nativeGetSessionWindows(String sessionTag);
}
