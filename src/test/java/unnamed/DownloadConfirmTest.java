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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.opera.android.op.DownloadItem;
import com.opera.android.op.ShadowOpJNI;

/** Confirming a download (jobs 11.1, 11.5): the tab's download asks for name and folder, replaces a file only when told; the folder picker. */
@RunWith(RobolectricTestRunner.class)
public class DownloadConfirmTest {
    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void pageDownloadIsConfirmedInAPickedFolderRenamedAndReplacesTheExistingFile() throws Exception {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
        WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        // The page's response is a file: the engine starts a download of the tab's page, which its tab asks to confirm.
        DownloadItem item = ShadowOpJNI.startDownload(page, "http://example.com/file.bin", "file.bin", "application/octet-stream", 10);
        OmniBarSearchTest.settle();
        DownloadConfirmationFragment confirm = (DownloadConfirmationFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        assertEquals("file.bin", confirm.nameEditText.getText().toString());
        assertEquals("Size: 10 B", text(confirm, R.id.download_size_label));
        assertTrue(text(confirm, R.id.download_storage_available_label).startsWith("Available: "));

        // The folder comes from the system picker (11.5): a folder of the primary storage is used as a plain folder.
        confirm.getView().findViewById(R.id.download_file_path).performClick();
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
        confirm.getView().findViewById(R.id.positive_button).performClick();
        // The name is taken: replacing it is asked first.
        ((CustomDialog) ShadowDialog.getLatestDialog()).buttonBar.positiveButton.button.performClick();
        OmniBarSearchTest.settle();

        ShadowOpJNI.progress(item, 10);
        OmniBarSearchTest.settle();
        DownloadEntry entry = ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads.get(0);
        assertTrue(entry.isComplete());
        assertEquals(Uri.fromFile(existing), entry.getUri());
        assertEquals(Uri.fromFile(folder), AppServices.getSettings().getDownloadsLocation());
    }

    private static String text(DownloadConfirmationFragment confirm, int id) {
        return ((TextView) confirm.getView().findViewById(id)).getText().toString();
    }
}
