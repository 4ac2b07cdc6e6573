package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.TextView;

import java.io.File;

import org.chromium.content_public.browser.WebContents;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.ShadowOpJNI;

import stubs.server.StubServer;

/** Confirming a download: the tab's download asks for name and folder, replaces a file only when told, is refused in a folder that can't be written, and goes when the browser closes with its confirmation open; the folder picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class DownloadConfirmTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers().server.route("GET", "/files/file.bin", request -> StubServer.Response.ok("0123456789"));
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void pageDownloadIsConfirmedInAPickedFolderRenamedReplacingAFileAndRefusedInAFolderThatCantBeWritten() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 100, 100); // the device's storage has room
        DownloadItem item = download(browser);
        DownloadConfirmationFragment confirm = (DownloadConfirmationFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertEquals("file.bin", confirm.nameEditText.getText().toString());
        assertEquals("Size: 10 B", text(confirm, R.id.download_size_label));
        assertTrue(text(confirm, R.id.download_storage_available_label).startsWith("Available: "));

        // The folder comes from the system picker: a folder of the primary storage is used as a plain folder.
        SettingsScreenTest.tap(confirm.getView().findViewById(R.id.download_file_path));
        ShadowActivity.IntentForResult request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music");
        Shadows.shadowOf(browser).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        File folder = new File(Environment.getExternalStorageDirectory(), "Music");
        assertEquals("Music", text(confirm, R.id.download_file_path));

        folder.mkdirs();
        File existing = new File(folder, "renamed.bin");
        existing.createNewFile();
        confirm.nameEditText.setText("renamed.bin");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsScreenTest.tap(confirm.getView().findViewById(R.id.positive_button));
        // The name is taken: replacing it is asked first.
        SettingsScreenTest.tap(((CustomDialog) ShadowDialog.getLatestDialog()).buttonBar.positiveButton.button);

        ShadowOpJNI.progress(item, 10);
        OmniBarSearchTest.settle();
        DownloadEntry entry = ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads.get(0);
        assertTrue(entry.isComplete());
        assertEquals(Uri.fromFile(existing), entry.getUri());
        assertEquals(Uri.fromFile(folder), AppServices.getSettings().getDownloadsLocation());

        // A folder that can't be written (a file stands at its path: root writes any folder): the engine refuses it.
        File blocked = new File(Environment.getExternalStorageDirectory(), "Blocked");
        blocked.createNewFile();
        DownloadItem refused = download(browser);
        confirm = (DownloadConfirmationFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        SettingsScreenTest.tap(confirm.getView().findViewById(R.id.download_file_path));
        request = Shadows.shadowOf(browser).getNextStartedActivityForResult();
        tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Blocked");
        Shadows.shadowOf(browser).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(tree));
        SettingsScreenTest.tap(confirm.getView().findViewById(R.id.positive_button));
        ShadowOpJNI.progress(refused, 10);
        entry = ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads.get(0);
        assertEquals(DownloadEntryState.INTERRUPTED, entry.state);
        assertEquals("FILE_ACCESS_DENIED", refused.GetLastInterruptReason());
        assertEquals(0, entry.receivedBytes);
        assertTrue(blocked.isFile());

        // The browser closes while a download's confirmation is open: the unconfirmed download goes with it.
        java.util.List<DownloadEntry> downloads = ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads;
        int count = downloads.size();
        download(browser);
        OmniBarSearchTest.finishAll();
        assertEquals(count, downloads.size());
    }

    /** The page's response is a file: the engine starts a download in the tab's page, which its tab asks to confirm. */
    private static DownloadItem download(BaseBrowserActivity browser) throws Exception {
        WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        DownloadItem item = ShadowOpJNI.startDownload(page, AppStart.servers().server.url() + "files/file.bin");
        OmniBarSearchTest.settle();
        return item;
    }

    private static String text(DownloadConfirmationFragment confirm, int id) {
        return ((TextView) confirm.getView().findViewById(id)).getText().toString();
    }
}
