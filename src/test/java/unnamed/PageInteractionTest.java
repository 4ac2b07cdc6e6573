package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.os.Looper;

import com.opera.Opera;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.chromium.ChromiumTab;
import com.opera.android.browser.chromium.ShadowChromiumTab;
import com.opera.android.op.NativeJavaScriptDialogManagerDelegate;
import com.opera.android.op.OpJNI;
import com.opera.android.op.WebContextMenuData;
import com.opera.android.op.WebReferrerPolicy;
import com.opera.android.op.ShadowOpJNI;

import java.time.Duration;

import org.chromium.content.browser.ContentVideoView;
import org.chromium.content_public.browser.WebContents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Web page interaction in the running browser: the long-press menu, the page's JavaScript dialogs. */
@RunWith(RobolectricTestRunner.class)
public class PageInteractionTest {
    private BrowserActivity browser;
    private ActivityController<BrowserActivity> controller;

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Before
    public void startBrowser() {
        Opera eula = Robolectric.buildActivity(Opera.class,
                new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
        settle();
        controller = Robolectric.buildActivity(BrowserActivity.class,
                Shadows.shadowOf(eula).getNextStartedActivity()).setup();
        browser = controller.get();
        settle();
        NavigationParamsBuilder params = NavigationParams2.withUrl("http://example.com/");
        params.ownerState = TabOpenSource.Typed;
        params.open();
        settle();
    }

    /** The dialog the page's tab shows; OK is pressed after the test's changes. */
    private static CustomDialog shown() {
        settle();
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    private WebContents page() {
        return ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents();
    }

    @After
    public void endBrowser() {
        controller.destroy();
    }

    @Test
    public void longPressOnALinkOpensItInANewTab() {
        OpJNI.SwigDirector_NativeContextMenuHelper_showContextMenu(ShadowOpJNI.contextMenuHelperOf(page()),
                WebContextMenuData.MediaType.MediaTypeNone.swigValue(), "http://example.com/linked", "Linked",
                "http://example.com/linked", "", "", "", false, "http://example.com/",
                WebReferrerPolicy.WebReferrerPolicyDefault.swigValue(), 10, 10, "");
        settle();
        // The menu's "open in new tab" item.
        ((ContextMenuHelper2) ShadowOpJNI.contextMenuHelperOf(page())).onMenuItemClick(new RoboMenuItem(2131494012));
        // The new tab is asked of the browser screen by intent; the system hands it to the running one.
        controller.newIntent(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        assertEquals(2, browser.tabManager.getTabCount());
        assertEquals("http://example.com/linked", browser.tabManager.tabs.get(1).getUrl());
    }

    @Test
    public void alertAndPromptAnswerThePage() {
        // The engine asks the tab's delegate for its dialog manager, then sends the page's requests.
        NativeJavaScriptDialogManagerDelegate dialogs = ShadowChromiumTab.delegateOf(page())
                .GetJavaScriptDialogManagerDelegate();

        long alert = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunAlertDialog(dialogs, "http://example.com/", "Hello", alert);
        CustomDialog dialog = shown();
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:", ShadowOpJNI.dialogAnswer(alert));

        long prompt = ShadowOpJNI.newDialogClosedCallback();
        OpJNI.SwigDirector_NativeJavaScriptDialogManagerDelegate_RunPromptDialog(dialogs, "http://example.com/", "Name?", "Ann", prompt);
        dialog = shown();
        dialog.buttonBar.positiveButton.button.performClick();
        settle();
        assertEquals("true:Ann", ShadowOpJNI.dialogAnswer(prompt));
    }

    /** The page goes fullscreen and shows its video fullscreen over the browser; leaving the browser ends both. */
    @Test
    public void pageAndVideoFullscreenEndWhenTheBrowserStops() {
        ChromiumTab tab = ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab;
        // The engine's part: the page asks for fullscreen, then its video goes fullscreen in the tab's embedder.
        tab.webContentsDelegate.toggleFullscreenModeForTab(true);
        View video = new View(browser);
        ContentVideoView.enterFullscreen(tab.webContentsDelegate.getContentVideoViewEmbedder(), video);
        settle();
        assertTrue(browser.pendingTasks.isControllerActive());
        assertSame(browser.getWindow().getDecorView(), video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, browser.getRequestedOrientation());

        controller.pause().stop();
        assertFalse(browser.pendingTasks.isControllerActive());
        assertNull(video.getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, browser.getRequestedOrientation());
    }
}
