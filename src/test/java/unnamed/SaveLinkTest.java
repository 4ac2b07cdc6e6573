package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowStatFs;

import com.opera.android.OperaApplication;
import com.opera.android.R;

import stubs.server.StubServer;

/** Saving a link from its long-press menu, in a process of its own: the engine starts once a process, so one download test a class. */
@RunWith(RobolectricTestRunner.class)
public class SaveLinkTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers().server.route("GET", "/files/file.bin", request -> StubServer.Response.ok("0123456789"));
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** "Save link" asks where to save it; confirmed, the served bytes are saved there. */
    @Test
    public void linkSavedFromItsMenuIsConfirmedAndSaved() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
        // The device's storage has room (the sandbox's reports none) and may be written.
        ShadowStatFs.registerStats(AppServices.getSettings().getDownloadsLocation().getPath(), 100, 100, 100);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String url = AppStart.servers().server.url() + "files/file.bin";
        PageInteractionTest.pickFromLinkMenu(browser, url, url, 2131494016); // "save link"
        SettingsScreenTest.tap(browser.getSupportFragmentManager().findFragmentById(2131493113).getView().findViewById(R.id.positive_button));
        DownloadEntry entry = ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads.get(0);
        assertTrue(entry.isComplete());
        assertEquals("0123456789", new String(Files.readAllBytes(new File(entry.getUri().getPath()).toPath())));
    }
}
