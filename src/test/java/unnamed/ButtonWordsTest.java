package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.BrowserActivity;
import com.opera.android.R;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The buttons that show no text carry their word in their image (issue 44): each shows it whole, not shrunk to fit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class ButtonWordsTest {
    private ActivityController<BrowserActivity> controller;

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
        System.setProperty("server.social", "false");
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    /** The image shows, with a size of its own, and its view draws it at least that big. */
    private static void showsWhole(View screen, int id) {
        ImageView button = (ImageView) screen.findViewById(id);
        String name = screen.getResources().getResourceEntryName(id);
        assertTrue(name, button.isShown());
        Drawable image = button.getDrawable();
        assertNotNull(name, image);
        assertTrue(name, image.getIntrinsicWidth() > 0 && image.getIntrinsicHeight() > 0);
        float[] scale = new float[9];
        button.getImageMatrix().getValues(scale);
        assertTrue(name + " is shrunk", scale[Matrix.MSCALE_X] >= 1f && scale[Matrix.MSCALE_Y] >= 1f);
    }

    @Test
    public void classicBarsFindBarAndTabSwitcherShowTheirWords() {
        AppStart.loadNews();
        controller = Robolectric.buildActivity(BrowserActivity.class, AppStart.launch(new Intent(Intent.ACTION_MAIN)));
        BrowserActivity browser = controller.setup().get();
        AppStart.idleUntil(() -> browser.activityState.started);
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        NavigationParamsBuilder page = NavigationParams2.withUrl("http://example.com/");
        page.ownerState = TabOpenSource.Typed;
        page.open();
        settle();
        View bottomBar = (View) browser.findViewById(R.id.bottom_navigation_bar_back_button).getParent();
        for (int id : new int[] {R.id.bottom_navigation_bar_back_button, R.id.navigation_reload_button,
                R.id.bottom_navigation_bar_home_button, R.id.bottom_navigation_bar_bottom_menu_button}) {
            showsWhole(bottomBar, id);
        }
        View screen = browser.getWindow().getDecorView();
        showsWhole(screen, R.id.home_button);
        showsWhole(screen, R.id.action_menu);
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(R.id.main_menu_find_in_page));
        settle();
        for (int id : new int[] {R.id.find_previous_button, R.id.find_next_button, R.id.find_close_button}) {
            showsWhole(screen, id);
        }
        browser.onBackPressed();
        settle();
        SettingsScreenTest.tap(browser.findViewById(R.id.tab_count_button));
        assertTrue(browser.tabMenu.isShown());
        View switcherBar = browser.findViewById(R.id.tab_menu_primary_container);
        for (int id : new int[] {R.id.tab_menu_sync_button, R.id.tab_menu_plus_button, R.id.tab_menu_more_button}) {
            showsWhole(switcherBar, id);
        }
    }
}
