package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

import org.chromium.content_public.browser.WebContents;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.ShadowOpJNI;

import stubs.server.StubServer;

/** Downloads: an image from the page's server is tracked, paused and resumed from the list its notification opens, saved, scanned, mirrored and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class DownloadsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void serverImageIsTrackedPausedFromTheListItsNotificationOpensResumedSavedScannedAndDeleted() throws Exception {
        StubServer server = AppStart.servers().server;
        String body = "0123456789".repeat(100);
        server.route("GET", "/files/photo.jpg", request -> StubServer.Response.ok(body));
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "files/")));
        // The page's link answers with a file: the engine starts its download, which the tab asks to confirm.
        WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        ShadowStatFs.registerStats(AppServices.getSettings().getDownloadsLocation().getPath(), 100, 100, 100); // a device's storage has room
        DownloadItem item = ShadowOpJNI.startDownload(page, server.url() + "files/photo.jpg");
        OmniBarSearchTest.settle();
        DownloadConfirmationFragment confirm = (DownloadConfirmationFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertEquals("photo.jpg", confirm.nameEditText.getText().toString());
        Shadows.shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsScreenTest.tap(confirm.getView().findViewById(R.id.positive_button));

        ShadowOpJNI.progress(item, 400);
        DownloadEntry entry = ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads.get(0);
        assertEquals(40, entry.getProgressPercent());
        NotificationManager notifications = (NotificationManager) browser.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        // Tapping the running download's notification opens the downloads list.
        Intent tap = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        new Instrumentation().callActivityOnNewIntent(browser, AppStart.launch(tap));
        OmniBarSearchTest.settle();
        DownloadsFragment list = null;
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            list = fragment instanceof DownloadsFragment ? (DownloadsFragment) fragment : list;
        }
        RecyclerView rows = list.panel.listView;
        assertEquals(1, list.items.getDownloadCount());
        assertEquals("In progress (1)", ((android.widget.TextView) rows.findViewById(R.id.item_header_title)).getText().toString()); // the section counts its rows
        // The section's header button folds its rows away and brings them back.
        SettingsScreenTest.tap(rows.findViewById(R.id.item_header_action));
        assertEquals(null, rows.findViewById(R.id.item_progress_button));
        SettingsScreenTest.tap(rows.findViewById(R.id.item_header_action));
        SettingsScreenTest.tap(rows.findViewById(R.id.item_progress_button));
        assertFalse(entry.isInProgress());
        ShadowOpJNI.progress(item, 600); // nothing is read while paused
        assertEquals(400, entry.receivedBytes);
        SettingsScreenTest.tap(rows.findViewById(R.id.item_progress_button)); // the row as the list shows it now
        assertTrue(entry.isInProgress());
        ShadowOpJNI.progress(item, 600);
        OmniBarSearchTest.settle();
        assertTrue(entry.isComplete());
        File file = new File(entry.getUri().getPath());
        assertEquals(body, new String(Files.readAllBytes(file.toPath())));
        // A finished file download drops its progress notification; an image is media-scanned and mirrored.
        assertEquals(0, Shadows.shadowOf(notifications).getAllNotifications().size());
        List<Intent> broadcasts = Shadows.shadowOf(browser.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(file), broadcasts.get(broadcasts.size() - 1).getData());
        assertEquals(1, Shadows.shadowOf((android.app.DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE)).getCompletedDownloadsCount());

        // The tap intent of a finished download's notification opens its file through the app's receiver. The
        // code notifies that only for a download into a picked document folder (a content URI), which the host's
        // storage has no provider for; a plain folder's download drops its notification, so its intent is sent here.
        BrowserDownloadManager.createOpenPendingIntent(entry, browser).send();
        OmniBarSearchTest.settle();
        Intent view = Shadows.shadowOf(browser.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file).toString(), view.getData().getQueryParameter("uri")); // an image is handed through the app's provider
        assertEquals("image/jpeg", browser.getContentResolver().getType(view.getData()));

        // Removing it from the list with its file: selected, removed, and gone once the undo bar is.
        SettingsScreenTest.press(rows.getChildAt(rows.getChildCount() - 1), true);
        SettingsScreenTest.tap(browser.findViewById(R.id.downloads_action_remove_selected));
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        SettingsScreenTest.tap(dialog.findViewById(R.id.dialog_checkbox)); // with its file
        SettingsScreenTest.tap(dialog.buttonBar.positiveButton.button);
        OmniBarSearchTest.settle(); // the undo bar times out
        assertEquals(0, list.items.getDownloadCount());
        assertFalse(file.exists());
    }

    /** A response whose connection drops short of its Content-Length reads Paused in the list; a tap on the row's button fetches it whole. */
    @Test
    public void downloadCutShortOfItsLengthIsPausedAndCompletesWhenResumed() throws Exception {
        byte[] body = "0123456789".repeat(100).getBytes();
        int[] asked = {0};
        HttpServer cut = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cut.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body, 0, asked[0]++ < 2 ? 400 : body.length); // the first answer and its one retry drop after 400 bytes
            exchange.close();
        });
        cut.start();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse(AppStart.servers().server.url() + "files/")));
        Shadows.shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(AppServices.getSettings().getDownloadsLocation().getPath(), 100, 100, 100); // a device's storage has room
        WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        DownloadItem item = ShadowOpJNI.startDownload(page, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + cut.getAddress().getPort() + "/cut.bin");
        OmniBarSearchTest.settle();
        SettingsScreenTest.tap(browser.getSupportFragmentManager().findFragmentById(2131493113).getView().findViewById(R.id.positive_button));
        ShadowOpJNI.progress(item, body.length);
        ShadowOpJNI.progress(item, body.length); // the app retries the first network failure itself
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_downloads_menu_item);
        RecyclerView rows = ((DownloadsFragment) browser.getSupportFragmentManager().findFragmentById(2131493113)).panel.listView;
        assertEquals("Paused", ((TextView) rows.findViewById(R.id.item_download_status)).getText().toString());
        DownloadEntry entry = (DownloadEntry) rows.findViewById(R.id.item_progress_button).getTag();
        SettingsScreenTest.tap(rows.findViewById(R.id.item_progress_button));
        ShadowOpJNI.progress(item, body.length);
        OmniBarSearchTest.settle();
        cut.stop(0);
        assertTrue(entry.isComplete());
        assertArrayEquals(body, Files.readAllBytes(new File(entry.getUri().getPath()).toPath()));
    }
}
