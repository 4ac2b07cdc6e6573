/*
 * Robolectric tests of the browser's site permissions. A page's geolocation request goes through
 * ShadowOpJNI to the current tab's engine tab. The prompt's positive button answers it, and the
 * default PermissionStores store keeps the answer for the origin. A second test seeds that store
 * directly, opens the camera list under the settings screen's page permissions and empties it with
 * clear and reset. A third shows that resetting push messaging also drops a stored notifications
 * entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.opera.android.R;
import com.opera.android.browser.CompressionReceiversTest;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;
import com.opera.android.op.ShadowOpJNI;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A page's permission request answered in its prompt and remembered for the site. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class PagePermissionTest {
    /**
     * Runs once for the class, before any test starts a browser.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers(); // the settings screen names the default engine, which the pushed-content server brings
    }

    @Test
    public void locationRequestIsAnsweredInThePromptAndRemembered() {
        BaseBrowserActivity browser = CompressionReceiversTest.startBrowser();
        // The application shadow gives the app its own fine location permission before the page
        // asks, so the test can expect a site prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The returned list is filled in later, so the same object is checked both before and
        // after the prompt is answered.
        List<PermissionStatus> answer = ShadowOpJNI.requestPermissions(
                ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab,
                "https://maps.example.com", PermissionType.GEOLOCATION);
        // Runs the main looper so the prompt can be shown.
        CompressionReceiversTest.settle();
        // No answer yet, because nothing is added until a prompt button is pressed.
        assertTrue(answer.isEmpty());

        // The latest dialog Robolectric saw shown is the permission prompt.
        CustomDialog prompt = (CustomDialog) ShadowDialog.getLatestDialog();
        // Its "do not ask again" box shows its state: a box drawn by the checked state.
        android.graphics.drawable.Drawable box = ((android.widget.TextView) prompt.findViewById(R.id.dialog_checkbox)).getCompoundDrawables()[0];
        // Index 0 of getCompoundDrawables is the left drawable, and a stateful drawable can redraw
        // when the box is checked or unchecked.
        assertTrue(box != null && box.isStateful());
        prompt.buttonBar.positiveButton.button.performClick();
        CompressionReceiversTest.settle();
        // One status per requested type, so the single geolocation request yields exactly one
        // GRANTED.
        assertEquals(Collections.singletonList(PermissionStatus.GRANTED), answer);
        // The grant is also kept for the origin, as read back through the engine's permission
        // status.
        assertEquals(PermissionStatus.GRANTED,
                ShadowOpJNI.permissionStatus(PermissionType.GEOLOCATION, "https://maps.example.com"));
    }

    @Test
    public void sitePermissionListsUnderItsTypeAndIsReset() {
        BaseBrowserActivity browser = CompressionReceiversTest.startBrowser();
        // Seeds one DENIED camera entry, so the camera list below has something to show.
        PermissionStores.getDefaultStore().updateStatus("https://cam.example.com", PermissionType.VIDEO_CAPTURE, PermissionStatus.DENIED, true);
        // The settings screen's page permissions row leads to the view listing each permission
        // type.
        View types = SettingsScreenTest.opened(SettingsScreenTest.openSettings(browser).findViewById(R.id.page_permissions)).getView();
        PermissionListFragment camera = (PermissionListFragment) SettingsScreenTest.opened(types.findViewById(R.id.site_settings_camera));
        // One group whose first child is the seeded origin.
        assertEquals(1, camera.adapter.getGroupCount());
        assertEquals("https://cam.example.com", camera.adapter.getChildText(0, 0));

        assertEquals("Camera", ((com.opera.android.settings.StatusButton) camera.getView().findViewById(R.id.permission_default)).getLabel());
        assertEquals("Clear and reset", ((android.widget.Button) camera.getView().findViewById(R.id.clear_and_reset)).getText().toString());
        // Tapping clear and reset, then letting the looper run, applies the reset before the
        // checks.
        SettingsScreenTest.tap(camera.getView().findViewById(R.id.clear_and_reset));
        CompressionReceiversTest.settle();
        // With its only entry gone, the origin has no permissions record at all and reads as null.
        assertNull(PermissionStores.getDefaultStore().getPermissions("https://cam.example.com"));
        // The open list follows the store and shows no groups.
        assertEquals(0, camera.adapter.getGroupCount());
    }

    /** A site's push messaging permission reset (as a page's engine asks) clears the notifications entry that push shares. */
    @Test
    public void pushMessagingResetClearsTheSitesNotifications() {
        // Only the started app matters here; the activity itself is not used.
        CompressionReceiversTest.startBrowser();
        PermissionStores.getDefaultStore().updateStatus("https://news.example.com", PermissionType.NOTIFICATIONS, PermissionStatus.GRANTED, true);
        // Reset is asked for PUSH_MESSAGING, yet the origin's only entry is NOTIFICATIONS, and the
        // null below shows that entry is removed.
        PermissionStores.getDefaultStore().resetPermission("https://news.example.com", PermissionType.PUSH_MESSAGING);
        assertNull(PermissionStores.getDefaultStore().getPermissions("https://news.example.com"));
    }
}
