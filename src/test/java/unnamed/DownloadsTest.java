package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.ShadowOpJNI;

/** Downloads (jobs 11.2-11.4, 11.6): a download the engine starts is tracked, paused, resumed and notified; finished images are scanned and mirrored. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Test
    public void engineDownloadIsTrackedPausedResumedAndNotified() {
        ShadowOpJNI.reset();
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        // BaseActivity.queueIntent makes this observer for the activities; until the stored downloads are read, it
        // takes each new download itself.
        new DownloadCreationObserver(app);
        String target = app.getFilesDir() + "/file.bin";
        DownloadItem item = ShadowOpJNI.startDownload(target, "file.bin", "application/octet-stream", 10);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        DownloadManager2 downloads = app.getScopeManager().downloads;
        assertEquals(1, downloads.downloads.size());
        DownloadEntry entry = downloads.downloads.get(0);
        ShadowOpJNI.progress(item, 4);
        assertEquals(40, entry.getProgressPercent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());

        downloads.onConnectionTypeChanged(6); // the connection became metered: running downloads pause
        assertFalse(entry.isInProgress());
        entry.resume();
        assertTrue(entry.isInProgress());
        ShadowOpJNI.progress(item, 6);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isComplete());
        // A finished file download (not a content URI) drops its progress notification.
        assertEquals(0, Shadows.shadowOf(notifications).getAllNotifications().size());

        // The downloads screen lists it; deleting it there removes it once the undo bar is gone.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        DownloadsFragment screen = new DownloadsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertEquals(1, screen.items.getDownloadCount());
        screen.clickHandler.listAdapter.deleteItems(Collections.singletonList(entry));
        screen.clickHandler.listAdapter.actions.onDismissed();
        assertEquals(0, screen.items.getDownloadCount());
        assertTrue(downloads.downloads.isEmpty());
    }

    @Test
    public void finishedImageIsMediaScannedAndMirroredInTheSystemDownloads() {
        ShadowOpJNI.reset();
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        new DownloadCreationObserver(app);
        File target = new File(app.getFilesDir(), "photo.jpg");
        DownloadItem item = ShadowOpJNI.startDownload(target.getPath(), "photo.jpg", "image/jpeg", 3);
        ShadowOpJNI.progress(item, 3);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        List<Intent> broadcasts = Shadows.shadowOf(app).getBroadcastIntents();
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", broadcasts.get(broadcasts.size() - 1).getAction());
        assertEquals(Uri.fromFile(target), broadcasts.get(broadcasts.size() - 1).getData());
        ShadowDownloadManager system = Shadows.shadowOf((android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, system.getCompletedDownloadsCount());
    }
}
