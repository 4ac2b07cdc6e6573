package com.opera.android.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.OperaApplication;

import unnamed.DownloadComponents;
import unnamed.DownloadEntry;
import unnamed.BrowserDownloadManager;
import unnamed.DownloadsFragment;
import unnamed.EventBus;
import unnamed.FragmentNavigation;
import unnamed.NotificationState;

/**
 * Acts on the download notifications: a tap on a finished download opens its file, and a
 * notification the user swiped away is not shown again for that download.
 */
public class DownloadNotifierReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadComponents components = OperaApplication.getOperaApplication(context).getScopeManager();
        if ("com.opera.android.action.OPEN_DOWNLOAD".equals(intent.getAction())) {
            components.downloads.openFile(context, intent.getData(), intent.getType());
        } else if ("com.opera.android.action.DOWNLOAD_NOTIFICATION_DELETED".equals(intent.getAction())) {
            DownloadEntry download = find(components.downloads, intent.getData());
            NotificationState state = download == null ? null : components.notifications.notifications.get(download);
            if (state != null) {
                state.shown = true;
            }
        }
    }

    /** A tap on a running download's notification shows the downloads list. */
    public static void showDownloads(BrowserDownloadManager downloadManager, Intent intent) {
        EventBus.post(new FragmentNavigation(new DownloadsFragment(), "DownloadsFragment", true));
    }

    private static DownloadEntry find(BrowserDownloadManager downloadManager, Uri uri) {
        for (DownloadEntry download : downloadManager.downloads) {
            if (uri != null && uri.equals(download.getUri())) {
                return download;
            }
        }
        return null;
    }
}
