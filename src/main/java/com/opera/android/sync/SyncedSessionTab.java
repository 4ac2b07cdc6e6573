/*
 * Holds an immutable record of one tab in a synced session, filled in by native code through the
 * create factory. Equality and hashing use only the tab id together with the window id. The url,
 * title and favicon fields are display data and do not affect identity.
 */
package com.opera.android.sync;

import java.util.Date;

import unnamed.UsedByNative;

public class SyncedSessionTab {
    private final long tabId;
    public final long windowId;
    private final String tag;
    private final Date timestamp;
    public final String url;
    public final String title;
    public final String faviconUrl;

    @SuppressWarnings("unused")
    @UsedByNative
    private static SyncedSessionTab create(long tabId, long windowId, String tag,
                                           long timestamp, String url, String title, String faviconUrl) {
        return new SyncedSessionTab(tabId, windowId, tag, timestamp, url, title, faviconUrl);
    }

    private SyncedSessionTab(long tabId, long windowId, String tag,
                              long timestamp, String url, String title, String faviconUrl) {
        this.tabId = tabId;
        this.windowId = windowId;
        this.tag = tag;
        this.timestamp = new Date(timestamp);
        this.url = url;
        this.title = title;
        this.faviconUrl = faviconUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Tag and timestamp are ignored, so the same tab id and window id under different tags
        // compare equal.
        return o instanceof SyncedSessionTab &&
                ((SyncedSessionTab) o).tabId == this.tabId &&
                ((SyncedSessionTab) o).windowId == this.windowId;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits before adding. For example, tabId 3 with windowId 5
        // and tabId 5 with windowId 3 both hash to 8. Such collisions are allowed, and equal tabs
        // always get equal hashes.
        return (int) tabId + (int) windowId;
    }
}
