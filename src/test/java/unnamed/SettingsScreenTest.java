package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.R;
import com.opera.android.browser.CompressionReceiversTest;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.settings.StatusButton;

import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main settings screen (20.1) and its single-choice options (20.2), opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private static View openSettings(BrowserActivity browser) {
        // No search engine list reaches a fresh install here yet (search area); the settings
        // screen names the default engine, so the start-up engine stands in as the only one.
        if (SearchEngineManager.instance.engines.isEmpty()) {
            SearchEngineManager.instance.engines.add(SearchEngineManager.instance.currentEngine);
        }
        EventBus.post(new ShowSettingsEvent());
        CompressionReceiversTest.settle();
        Fragment settings = browser.getSupportFragmentManager().findFragmentByTag("settings");
        return settings.getView();
    }

    @Test
    public void switchIsStoredReachesTheEngineAndSurvivesARestart() {
        ActivityController<BrowserActivity> controller = CompressionReceiversTest.startBrowserController();
        BrowserActivity browser = controller.get();
        OperaSwitch textWrap = (OperaSwitch) openSettings(browser).findViewById(R.id.pref_key_textwrap_enable);
        boolean wasOn = AppServices.getSettings().getBoolean("text_wrap");
        assertEquals(wasOn, textWrap.isChecked());
        textWrap.performClick();
        assertEquals(!wasOn, AppServices.getSettings().getBoolean("text_wrap"));
        assertEquals(!wasOn, ShadowOpJNI.webPreferences().get("text_wrap"));
        controller.pause().stop().destroy();

        BrowserActivity again = CompressionReceiversTest.startBrowser();
        assertEquals(!wasOn, ((OperaSwitch) openSettings(again).findViewById(R.id.pref_key_textwrap_enable)).isChecked());
    }

    @Test
    public void desktopUserAgentPickedInItsDialogReachesTheEngine() {
        BrowserActivity browser = CompressionReceiversTest.startBrowser();
        StatusButton userAgent = (StatusButton) openSettings(browser).findViewById(R.id.quality);
        userAgent.performClick();
        OptionsDialogFragment dialog = (OptionsDialogFragment) browser.getSupportFragmentManager().findFragmentByTag("dialog");
        MenuDialogFragment.handleItemClick(dialog, (MenuItemImpl) dialog.menu.findItem(UserAgentMode.DESKTOP.ordinal()));
        CompressionReceiversTest.settle();
        assertTrue(AppServices.getSettings().isDesktopUserAgent());
        assertEquals(true, ShadowOpJNI.webPreferences().get("desktop_user_agent"));
        assertEquals(browser.getString(UserAgentMode.DESKTOP.getTitleRes()), userAgent.subtitle.getText().toString());
    }

    private static HistoryFragment openHistory() {
        HistoryFragment history = new HistoryFragment();
        EventBus.post(new FragmentNavigation(history));
        CompressionReceiversTest.settle();
        return history;
    }

    @Test
    public void clearingHistoryEmptiesTheHistoryScreen() {
        BrowserActivity browser = CompressionReceiversTest.startBrowser();
        ShadowOpJNI.addVisit("https://example.com/", "Example", 1000L);
        assertTrue(openHistory().adapter.getCount() > 0);

        openSettings(browser).findViewById(R.id.clear_private_data).performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.history_checkbox).performClick();
        dialog.buttonBar.positiveButton.button.performClick();
        CompressionReceiversTest.settle();
        assertEquals(0, openHistory().adapter.getCount());
    }

    @Test
    public void dataSavingsSwitchTurnsCompressionForTheEngine() {
        BrowserActivity browser = CompressionReceiversTest.startBrowser();
        final Fragment[] opened = new Fragment[1];
        Object navigations = new Object() {
            @Subscribe
            public void onNavigation(FragmentNavigation navigation) {
                opened[0] = navigation.fragment;
            }
        };
        EventBus.register(navigations);
        openSettings(browser).findViewById(R.id.sync).performClick();
        CompressionReceiversTest.settle();
        EventBus.unregister(navigations);
        View savings = ((TurboSettingsFragment) opened[0]).getView();
        // The app's settings outlive a test in this sandbox, so the switch is turned from where it is.
        boolean wasOn = AppServices.getSettings().getBoolean("compression");
        savings.findViewById(R.id.settings_data_savings_enabled).performClick();
        assertEquals(!wasOn, AppServices.getSettings().getBoolean("compression"));
        assertEquals(!wasOn, ShadowOpJNI.webPreferences().get("compression"));
    }
}
