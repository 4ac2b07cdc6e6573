package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.opera.Opera;

/** The start job: the launcher activity with DISMISS_INTRO hands over to the browser, which shows a tab with the start page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void dismissedIntroStartsTheBrowserWithATab() {
        Opera eula = Robolectric.buildActivity(Opera.class,
                new Intent(Intent.ACTION_MAIN).putExtra("cmd", "DISMISS_INTRO")).setup().get();
        settle();
        Intent next = Shadows.shadowOf(eula).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(eula.isFinishing());

        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class, next).setup();
        BrowserActivity browser = controller.get();
        settle();
        assertTrue(browser.activityState.started);
        assertEquals(1, browser.tabManager.getTabCount());
        assertNotNull(browser.tabManager.currentTab);
        // The start page shows its news feed; the bottom bar shows its menu button.
        assertTrue(browser.findViewById(R.id.view_pager).isShown());
        assertTrue(browser.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).isShown());
        controller.destroy();
    }
}
