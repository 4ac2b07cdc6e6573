/*
 * Exposes the native sync engine to Java through static wrappers, each forwarding its arguments
 * unchanged to a matching JNI method. Native code calls back into statusChanged to report status
 * changes. That callback updates the shared SyncController state and notifies its listeners. The
 * class holds no state of its own and needs no instance.
 */
package com.opera.android.sync;

import android.os.SystemClock;

import com.opera.android.op.SyncedTabData;

import unnamed.AppServices;
import unnamed.SyncController;
import unnamed.SyncListener;
import unnamed.TrackingListener;
import unnamed.UsedByNative;

public class NativeSyncManager {

    NativeSyncManager() {
    }

    /**
     * Reports the current paused flag to analytics on every call. Only status 1 also records the
     * time, schedules a flush when sync is not enabled, and notifies every registered listener.
     * Any other value does nothing further.
     */
    @UsedByNative
    private static void statusChanged(int value) {
        SyncController syncCtrl = AppServices.getSyncController();
        TrackingListener tl = AppServices.getAnalytics();
        AppServices.getSyncController();
        tl.onEnabledChanged(SyncController.isSyncPaused());
        switch (value) {
            case 1:
                // uptimeMillis counts from boot, excluding deep sleep, so the stored value is only
                // comparable with other uptime readings and not with wall-clock time.
                syncCtrl.lastVersion =
                        SystemClock.uptimeMillis();
                if (!syncCtrl.enabled) {
                    syncCtrl.scheduleFlush();
                }
                for (SyncListener listener : syncCtrl.listeners) {
                    listener.onSyncStateChanged();
                }
        }
    }

    public static void setDeviceId(String id) {
        nativeSetDeviceId(id);
    }

    public static void invalidateAll() {
        nativeInvalidateAll();
    }

    /**
     * The payload string and client id pass to native untouched; this side does no parsing or
     * checks.
     */
    public static void invalidate(
            int type, String invalidatedVersions, long maxVersion, String clientId) {
        nativeInvalidate(type, invalidatedVersions, maxVersion, clientId);
    }

    public static int getStatus() {
        return nativeGetStatus();
    }

    public static void onLogout() {
        nativeOnLogout();
    }

    /**
     * Native code builds the returned array through SyncedSession.create.
     */
    public static SyncedSession[] getSyncedSessions() {
        return nativeGetSyncedSessions();
    }

    public static void startSessionRestore() {
        nativeStartSessionRestore();
    }

    public static void finishSessionRestore() {
        nativeFinishSessionRestore();
    }

    public static void insertTab(int windowId, SyncedTabData data) {
        nativeInsertTab(windowId, data);
    }

    public static void removeTab(int windowPos) {
        nativeRemoveTab(windowPos);
    }

    public static void updateTab(int windowPos, SyncedTabData data) {
        nativeUpdateTab(windowPos, data);
    }

    public static void setActiveTab(int windowPos) {
        nativeSetActiveTab(windowPos);
    }

    /**
     * JNI resolves these declarations when first called, so the native library must already be
     * loaded, or an UnsatisfiedLinkError is thrown.
     */
    private static native void nativeSetDeviceId(String deviceId);

    private static native void nativeInvalidateAll();

    private static native void nativeInvalidate(
            int type, String versionHashesJson, long maxVersion, String idOfClientWhoSent);

    private static native int nativeGetStatus();

    private static native void nativeOnLogout();

    private static native SyncedSession[] nativeGetSyncedSessions();

    private static native void nativeStartSessionRestore();

    private static native void nativeFinishSessionRestore();

    private static native void nativeInsertTab(int windowId, SyncedTabData data);

    private static native void nativeRemoveTab(int windowId);

    private static native void nativeUpdateTab(int windowId, SyncedTabData data);

    private static native void nativeSetActiveTab(int windowId);
}
