package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.opera.Opera;
import com.opera.android.BrowserActivity;
import com.opera.android.R;
import com.opera.android.browser.chromium.ShadowChromiumTab;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.ShadowOpJNI;

/** The launcher's fatal-error dialog, the bottom bar and the overflow menu of the browser screen, its dialogs one at a time. */
@RunWith(RobolectricTestRunner.class)
public class BrowserMenuTest {
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static BrowserActivity browser() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class,
                AppStart.launch(new Intent(Intent.ACTION_MAIN))).setup().get();
        AppStart.idleUntil(() -> activity.tabManager.currentTab != null); // the engine starts late on a loaded machine
        settle();
        return activity;
    }

    @Test
    public void fatalStartupErrorShowsOnlyAnExitDialog() throws Exception {
        Field gate = InitGate.class.getDeclaredField("INSTANCE");
        gate.setAccessible(true);
        Object before = gate.get(null);
        gate.set(null, gate.getType().getDeclaredConstructor().newInstance());
        try {
            InitGate.addReadyFlags(64);
            Opera eula = Robolectric.buildActivity(Opera.class,
                    new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
            settle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(Shadows.shadowOf(dialog).isCancelable());
            assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertNull(Shadows.shadowOf(eula).getNextStartedActivity());
        } finally {
            gate.set(null, before);
        }
    }

    @Test
    public void bottomBarMenuButtonOpensTheOverflowMenu() {
        BrowserActivity activity = browser();
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        settle();
        assertTrue(activity.mainMenu.showMenu.popup.isShowing());
    }

    @Test
    public void overflowMenuFindInPageOpensTheFindBar() {
        BrowserActivity activity = browser();
        activity.mainMenu.expand(true);
        PopupMenu menu = activity.mainMenu.showMenu;
        ListAdapter items = menu.popup.getListView().getAdapter();
        int position = -1;
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == R.id.main_menu_find_in_page) {
                position = i;
            }
        }
        menu.popup.performItemClick(position);
        settle();
        assertFalse(menu.popup.isShowing());
        assertTrue(activity.findViewById(R.id.find_in_page).isShown());
    }

    @Test
    public void pageDialogsWaitTheirTurn() {
        BrowserActivity activity = browser();
        NavigationParamsBuilder params = NavigationParams2.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
        NativeJavaScriptDialogManagerDelegate dialogs = ShadowChromiumTab.delegateOf(((WebTab) activity.tabManager.currentTab)
                .delegatingTab.getActiveTab().chromiumTab.getWebContents()).GetJavaScriptDialogManagerDelegate();
        long first = ShadowOpJNI.newDialogClosedCallback();
        long second = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(dialogs, "http://example.com/", "First", first);
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(dialogs, "http://example.com/", "Second", second);
        settle();
        CustomDialog shown = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("First", ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
        shown.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:", ShadowOpJNI.dialogAnswer(first));
        shown = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("Second", ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
        assertTrue(shown.isShowing());
    }
}
