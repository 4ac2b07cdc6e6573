package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What pages ask of the user and keep on the device: site permissions changed from the site settings. */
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
    }

    /** A site's page under its permission type lists each of its permissions, and a tap on one changes it in the status menu. */
    @Test
    public void sitePageListsItsPermissionsAndOneIsChangedFromItsMenu() {
        BrowserActivity2 browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        PermissionManager2.getDefaultStore().updateStatus("https://cam.example.com", PermissionType.GEOLOCATION, PermissionStatus.GRANTED, true);
        PermissionManager2.getDefaultStore().updateStatus("https://cam.example.com", PermissionType.VIDEO_CAPTURE, PermissionStatus.DENIED, true);
        View types = SettingsScreenTest.opened(SettingsScreenTest.openSettings(browser).findViewById(R.id.page_permissions)).getView();
        View camera = SettingsScreenTest.opened(types.findViewById(R.id.site_settings_camera)).getView();
        ViewGroup sites = (ViewGroup) camera.findViewById(R.id.all_sites_site_permission_list);
        View site = SettingsScreenTest.opened(sites.getChildAt(1)).getView(); // the row under the "Allowed" header
        ViewGroup rows = (ViewGroup) site.findViewById(R.id.per_site_permissions);
        assertEquals(2, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) { // both rows show, one under the other
            assertTrue(rows.getChildAt(i).getWidth() == rows.getWidth() && rows.getChildAt(i).getHeight() > 0);
        }
        SettingsScreenTest.tap(rows.getChildAt(1)); // Camera: Blocked
        MenuDialogFragment menu = (MenuDialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        SettingsScreenTest.tap(((ViewGroup) menu.getDialog().findViewById(R.id.item_container)).getChildAt(1)); // Allowed
        assertEquals(PermissionStatus.GRANTED, PermissionManager2.getDefaultStore().getPermissions("https://cam.example.com")
                .getStatus(PermissionType.VIDEO_CAPTURE, null));
    }
}
