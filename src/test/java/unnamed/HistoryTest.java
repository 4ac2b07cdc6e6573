package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.opera.android.R;
import com.opera.android.op.ShadowOpJNI;

/** History: pages visited in the browser, listed by day and host from its menu, a group expanded, opened, opened in a new tab from its menu, one removed, all cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class HistoryTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    private static int row(HistoryAdapter adapter, String key) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(adapter.getRow(i).getKey())) {
                return i;
            }
        }
        throw new AssertionError("no history row " + key);
    }

    /** The grid menu's history row. */
    private static HistoryFragment openHistory(BaseBrowserActivity browser) {
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_history_menu_item);
        return (HistoryFragment) browser.getSupportFragmentManager().findFragmentById(2131493113);
    }

    @Test
    public void visitedPagesShowByDayAndHostOpenAndAreRemovedAndCleared() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        // A visit of an earlier day, in the engine's history from before this start.
        ShadowOpJNI.addVisit("http://old.example/", "Old", System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        for (String url : new String[] {"http://a.example/one", "http://a.example/two", "http://b.example/"}) {
            browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            OmniBarSearchTest.settle();
        }
        HistoryFragment history = openHistory(browser);
        HistoryAdapter adapter = history.adapter;

        // Today's header first, the newest host first (a.example's two pages in one group); the earlier day after them.
        assertEquals(adapter.todayLabel, ((HistoryHeaderItem) adapter.getRow(0)).title);
        int b = row(adapter, "b.example");
        int a = row(adapter, "a.example");
        int old = row(adapter, "old.example");
        assertTrue(b < a && a < old);
        assertEquals(2, ((HistoryGroup) adapter.getRow(a)).children.size());
        assertTrue(adapter.getRow(old - 1) instanceof HistoryHeaderItem);
        assertEquals(adapter.getCount() - 1, old);
        assertEquals(4, old); // today's header, b.example, a.example, the earlier day's header: no row of the start page's internal address

        // The list is shown, and a tapped group opens under its host's row.
        assertEquals(View.VISIBLE, history.listView.getVisibility());
        SettingsScreenTest.tap(shown(history.listView, a));
        assertTrue(((HistoryGroup) adapter.getRow(a)).expanded);
        assertEquals("http://a.example/two", ((HistoryEntryItem) adapter.getRow(a + 1)).url);

        // A tapped entry opens in a tab and closes the history screen.
        SettingsScreenTest.tap(shown(history.listView, b));
        assertEquals("http://b.example/", browser.tabManager.currentTab.getUrl());
        assertEquals(null, browser.getSupportFragmentManager().findFragmentById(2131493113));

        // Opened again: an entry's menu opens it in a new tab.
        history = openHistory(browser);
        adapter = history.adapter;
        java.util.List<Tab2> tabs = new java.util.ArrayList<>(browser.tabManager.tabs);
        SettingsScreenTest.press(shown(history.listView, row(adapter, "b.example")), true);
        SettingsScreenTest.tap(menuDialog(browser).getView().findViewById(2131494026)); // "open in new tab"
        java.util.List<Tab2> added = new java.util.ArrayList<>(browser.tabManager.tabs);
        added.removeAll(tabs);
        assertEquals(1, added.size());
        assertEquals("http://b.example/", added.get(0).getUrl());

        // The earlier day's entry is removed from its menu, then all is removed after the confirmation.
        int count = adapter.getCount();
        SettingsScreenTest.press(shown(history.listView, row(adapter, "old.example")), true);
        SettingsScreenTest.tap(menuDialog(browser).getView().findViewById(2131494028)); // the entry menu's "remove" row
        assertEquals(count - 2, adapter.getCount()); // the entry and its day's header
        java.util.ArrayList<View> overflow = new java.util.ArrayList<>();
        history.toolbar.findViewsWithText(overflow, browser.getString(R.string.abc_action_menu_overflow_description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        SettingsScreenTest.tap(overflow.get(0));
        SettingsScreenTest.tap(((ViewGroup) ((PopupWindow) Shadows.shadowOf(browser.getApplication()).getLatestPopupWindow()).getContentView()).getChildAt(0)); // its one row, "clear all"
        SettingsScreenTest.tap(((CustomDialog) ShadowDialog.getLatestDialog()).buttonBar.positiveButton.button);
        assertEquals(0, adapter.getCount());
        assertEquals(View.GONE, history.listView.getVisibility()); // "history empty" in its place
    }

    /** A visited page's row shows its site icon in the slot left of its words, not an empty square. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void visitedPageRowShowsItsIcon() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://c.example/")));
        HistoryFragment history = openHistory(browser);
        assertTrue(OmniBarSearchTest.drawn(shown(history.listView, row(history.adapter, "c.example")).findViewById(R.id.history_icon)));
    }

    /** An entry's menu open when the system re-creates the browser (a setting of the device changed): it closes, and the browser starts again. */
    @Test
    public void entryMenuOpenWhenTheBrowserIsRecreatedCloses() {
        org.robolectric.android.controller.ActivityController<BaseBrowserActivity> controller = AppStart.<BaseBrowserActivity>browser(
                new Intent(Intent.ACTION_MAIN)).setup();
        AppStart.idleUntil(() -> controller.get().tabManager.currentTab != null);
        ShadowOpJNI.addVisit("http://d.example/", "D", System.currentTimeMillis());
        HistoryFragment history = openHistory(controller.get());
        SettingsScreenTest.press(shown(history.listView, row(history.adapter, "d.example")), true);
        menuDialog(controller.get());
        controller.recreate();
        OmniBarSearchTest.settle();
        assertEquals(null, controller.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        controller.pause().stop().destroy();
        AppServices.getHistoryManager().Clear(null); // the engine's history outlives a test
    }

    /** The row the list shows for this adapter position. */
    private static View shown(View view, int position) {
        if (Integer.valueOf(position).equals(view.getTag(R.id.history_item_position))) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View row = shown(((android.view.ViewGroup) view).getChildAt(i), position);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static MenuDialogFragment menuDialog(BaseBrowserActivity browser) {
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuDialogFragment) {
                return (MenuDialogFragment) fragment;
            }
        }
        throw new AssertionError("no menu shown");
    }
}
