package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.op.ShadowOpJNI;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What pages ask of the user and leave on the device: a permission prompt, its answer changed from the site settings; the downloads screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PageRequestsTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the settings screen names the default engine, which the pushed-content server brings
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
        com.opera.android.ShadowPushedContentHandler.handler.prefs.edit().clear().commit(); // the engine lists come again
    }

    /**
     * A page asks for camera and microphone: the prompt names the site, and its answer, kept, covers both. The site,
     * searched for under Camera in the site settings, lists both permissions on its page, and a tap on one changes it
     * in the status menu.
     */
    @Test
    public void cameraRequestNamesTheSiteAndItsAnswerIsChangedInTheSiteSettings() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cam.example.com/")));
        Shadows.shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        List<PermissionStatus> answer = ShadowOpJNI.requestPermissions(((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab,
                "https://cam.example.com", PermissionType.VIDEO_CAPTURE, PermissionType.AUDIO_CAPTURE);
        OmniBarSearchTest.settle();
        CustomDialog prompt = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) prompt.findViewById(R.id.dialog_message)).getText().toString().startsWith("https://cam.example.com "));
        SettingsScreenTest.tap(prompt.buttonBar.positiveButton.button);
        assertEquals(Arrays.asList(PermissionStatus.GRANTED, PermissionStatus.GRANTED), answer);
        PermissionStores.getDefaultStore().updateStatus("https://other.example.com", PermissionType.VIDEO_CAPTURE, PermissionStatus.DENIED, true);

        View types = SettingsScreenTest.opened(SettingsScreenTest.openSettings(browser).findViewById(R.id.page_permissions)).getView();
        View camera = SettingsScreenTest.opened(types.findViewById(R.id.site_settings_camera)).getView();
        View bar = camera.findViewById(R.id.actionbar); // the list is searched for the site from the bar's search
        SettingsScreenTest.tap(bar.findViewById(R.id.search_button));
        assertTrue(!bar.findViewById(R.id.actionbar_title).isShown()); // the field opens over the title
        ((TextView) bar.findViewById(R.id.search_src_text)).setText("cam");
        OmniBarSearchTest.settle();
        ViewGroup sites = (ViewGroup) camera.findViewById(R.id.all_sites_site_permission_list);
        assertEquals(2, sites.getChildCount()); // "Allowed" and the one matching site
        View site = SettingsScreenTest.opened(sites.getChildAt(1)).getView(); // the row under the "Allowed" header
        ViewGroup rows = (ViewGroup) site.findViewById(R.id.per_site_permissions);
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) { // both rows show, one under the other
            assertTrue(rows.getChildAt(i).getWidth() == rows.getWidth() && rows.getChildAt(i).getHeight() > 0);
        }
        SettingsScreenTest.tap(rows.getChildAt(1)); // Camera: Allowed
        MenuDialogFragment menu = (MenuDialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        SettingsScreenTest.tap(((ViewGroup) menu.getDialog().findViewById(R.id.item_container)).getChildAt(2)); // Blocked
        assertEquals(PermissionStatus.DENIED, PermissionStores.getDefaultStore().getPermissions("https://cam.example.com")
                .getStatus(PermissionType.VIDEO_CAPTURE, null));
    }

    /** The downloads screen, opened from the grid menu before anything was downloaded, says there are none. */
    @Test
    public void downloadsScreenWithNoDownloadsSaysSo() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/")));
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_downloads_menu_item);
        TextView empty = (TextView) browser.getSupportFragmentManager().findFragmentById(2131493113).getView().findViewById(R.id.downloads_empty);
        assertTrue(empty.isShown() && empty.getHeight() > 0);
        assertEquals(browser.getString(R.string.downloads_empty), empty.getText().toString());
    }
}
