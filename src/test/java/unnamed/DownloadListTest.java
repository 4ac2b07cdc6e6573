package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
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

/**
 * The downloads list's selection. A class of its own: the engine's download delegate, registered at the
 * process's first browser start, answers for that start's downloads only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class DownloadListTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** Two downloads are selected in the list opened from the grid menu (a long press, then a tap on the other row) and removed together. */
    @Test
    public void twoDownloadsAreSelectedAndRemovedTogether() throws Exception {
        StubServer server = AppStart.servers().server;
        server.route("GET", "/files/a.bin", request -> StubServer.Response.ok("a"));
        server.route("GET", "/files/b.bin", request -> StubServer.Response.ok("b"));
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "files/")));
        Shadows.shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(AppServices.getSettings().getDownloadsLocation().getPath(), 100, 100, 100); // a device's storage has room
        WebContents page = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
        for (String name : new String[] {"a.bin", "b.bin"}) {
            DownloadItem item = ShadowOpJNI.startDownload(page, server.url() + "files/" + name);
            OmniBarSearchTest.settle();
            SettingsScreenTest.tap(browser.getSupportFragmentManager().findFragmentById(2131493113).getView().findViewById(R.id.positive_button));
            ShadowOpJNI.progress(item, 1);
        }
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_downloads_menu_item);
        DownloadsFragment list = (DownloadsFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.panel.listView.getChildCount(); i++) {
            View row = list.panel.listView.getChildAt(i);
            if (row.getTag() instanceof DownloadEntry) {
                rows.add(row);
            }
        }
        assertEquals(2, rows.size());
        SettingsScreenTest.press(rows.get(0), true);
        SettingsScreenTest.tap(rows.get(1));
        assertEquals(2, list.selection.size());
        for (int i = 0; i < list.panel.listView.getChildCount(); i++) { // the selected rows show it
            View row = list.panel.listView.getChildAt(i);
            assertTrue(!(row.getTag() instanceof DownloadEntry) || ((android.graphics.drawable.ColorDrawable) row.getBackground().getCurrent()).getColor() != 0);
        }
        // The selection bar stands over the screen's own bar (whose Back would leave it over the browser) and says all are selected.
        int[] bar = new int[2], selectionBar = new int[2];
        list.toolbar.getLocationInWindow(bar);
        browser.findViewById(R.id.action_mode_bar).getLocationInWindow(selectionBar);
        assertEquals(bar[1], selectionBar[1]);
        assertEquals("All selected", ((TextView) browser.findViewById(R.id.action_bar_title)).getText().toString());
        SettingsScreenTest.tap(browser.findViewById(R.id.downloads_action_remove_selected)); // the selection bar's "remove"
        SettingsScreenTest.tap(((CustomDialog) ShadowDialog.getLatestDialog()).buttonBar.positiveButton.button);
        OmniBarSearchTest.settle(); // the undo bar times out
        assertEquals(0, list.items.getDownloadCount());
        assertEquals(0, ((OperaApplication) browser.getApplication()).getScopeManager().downloads.downloads.size());
    }
}
