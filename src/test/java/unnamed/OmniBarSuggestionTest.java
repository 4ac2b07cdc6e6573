package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.opera.android.R;
import com.opera.android.ShadowPushedContentHandler;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.suggestion.TopSitePanel;
import com.opera.android.widget.UrlFieldEditText;

/** The omnibox from the app's start with the server stand-ins: the engine lists, the top-site grid, suggestions. */
@RunWith(RobolectricTestRunner.class)
public class OmniBarSuggestionTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        System.clearProperty("server.social");
        OmniBarSearchTest.finishAll();
        // The library and the pushed-content handler outlive this test's application: their data goes with that install.
        ShadowOpJNI.reset();
        org.robolectric.util.ReflectionHelpers.setStaticField(AppServices.class, "bookmarkManager", null); // made over the library's bookmarks
        ShadowPushedContentHandler.handler.prefs.edit().clear().commit();
    }

    /** Starts the browser and waits for the engine lists that the pushed-content check brings. */
    private static BaseBrowserActivity start() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.idleUntil(() -> SearchEngineManager.instance.engines.stream().anyMatch(engine -> "Seek".equals(engine.name)));
        return browser;
    }

    @Test
    public void pushedEngineListsAreAppliedAndTheirVersionsKept() {
        start();
        SearchEngineManager manager = SearchEngineManager.instance;
        assertEquals("Find", manager.getCurrentEngine().name);
        assertEquals("Seek", manager.engines.get(1).name);
        // The versions taken are stored, and given to the library for its next request.
        assertEquals(1, ShadowPushedContentHandler.handler.prefs.getInt("18", 0));
        assertEquals(Integer.valueOf(1), ShadowPushedContentHandler.versions.get(2));
    }

    /** Typing at once after the start, before the pushed engine lists have come, lists no search suggestions yet. */
    @Test
    public void typingBeforeTheEnginesHaveComeGoesOn() throws Exception {
        // The lists are decoded on the manager's executor: held there, they come after the typing, as on a slow start.
        CountDownLatch held = new CountDownLatch(1);
        SearchEngineManager.instance.executor.execute(() -> {
            try {
                held.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ActivityController<BaseBrowserActivity> controller = AppStart.<BaseBrowserActivity>browser(new Intent(Intent.ACTION_MAIN)).setup();
        UrlFieldEditText field = controller.get().barController.urlBarPresenter.urlField;
        SettingsScreenTest.tap(field);
        field.setText("we");
        held.countDown();
        assertTrue(AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null));
        assertEquals("we", field.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void userEnginesOfTheLegacyFileAreMigrated() throws IOException {
        File legacy = HomescreenUtils.getFile(SyncDataType.SEARCH_ENGINES, "all");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(legacy))) {
            out.writeByte(12);
            out.writeInt(2);
            legacyEngine(out, "Mine", false);
            legacyEngine(out, "Preset", true);
        }
        start();
        AppStart.idleUntil(() -> SearchEngineManager.instance.engines.size() == 3);
        SearchEngine mine = SearchEngineManager.instance.engines.get(2);
        assertEquals("Mine", mine.name);
        assertEquals(SearchEngineType.USER, mine.type);
        assertFalse(legacy.exists());
    }

    private static void legacyEngine(DataOutputStream out, String name, boolean preset) throws IOException {
        out.writeInt(0);
        out.writeByte(0); // no header strings
        out.writeUTF("id");
        out.writeUTF(name);
        out.writeUTF("https://mine.example/?q=%s");
        out.writeUTF(""); // the string added in version 11
        out.writeShort(0); // no icon
        out.writeBoolean(preset);
        for (int i = 0; i < 4; i++) {
            out.writeBoolean(false); // deleted, hidden, default, engine-choice rules
        }
        out.writeInt(0);
        out.writeUTF(""); // the suggest address (version 12)
    }

    @Test
    public void typedPrefixListsSearchHistoryAndBookmarkSuggestionsToChooseFrom() {
        ShadowOpJNI.addVisit("https://radar.example/", "Weather radar", System.currentTimeMillis());
        BaseBrowserActivity browser = start();
        NativeBookmarkManager bookmarks = (NativeBookmarkManager) AppServices.getBookmarkManager();
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Webcomic", "http://webcomic.example/"), bookmarks.getRoot());

        UrlFieldEditText field = browser.barController.urlBarPresenter.urlField;
        SettingsScreenTest.tap(field);
        field.setText("we");
        SuggestionPopup popup = browser.suggestionController.suggestionView;
        AppStart.idleUntil(() -> popup.adapterHolder.adapter.getCount() == 3);
        List<String> shown = new ArrayList<>();
        SuggestionSection search = (SuggestionSection) popup.adapterHolder.adapter.getRow(0);
        for (int i = 0; i < search.size(); i++) {
            shown.add(search.get(i).title);
        }
        shown.add(popup.adapterHolder.adapter.getRow(1).getEntry().title);
        shown.add(popup.adapterHolder.adapter.getRow(2).getEntry().title);
        assertEquals("[weather today, weather tomorrow, webmail login, Webcomic, Weather radar]", shown.toString());
    }

    /**
     * A tap on the field where it shows (both layouts): it keeps room to type beside the Cancel/Go button, whose label
     * reads whole, and the top sites show; typed words list rows, whose own fill control fills the field and whose tap
     * opens the page, the progress bar drawing while it loads.
     */
    static void tapFieldThenRows(boolean social) {
        System.setProperty("server.social", Boolean.toString(social));
        AppStart.loadNews();
        ShadowOpJNI.addVisit("https://radar.example/", "Weather radar", System.currentTimeMillis());
        BaseBrowserActivity browser = start();
        UrlFieldEditText field = browser.barController.urlBarPresenter.urlField;
        SettingsScreenTest.tap(field);
        TextView button = (TextView) browser.findViewById(R.id.command_button);
        assertTrue(field.hasFocus() && button.isShown());
        // Room for some ten characters.
        assertTrue(field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight() >= 64 * browser.getResources().getDisplayMetrics().density);
        assertTrue(button.getPaint().measureText(button.getText().toString()) <= button.getWidth() - button.getTotalPaddingLeft() - button.getTotalPaddingRight());
        assertFalse(Rect.intersects(onScreen(field), onScreen(button)));
        SuggestionPopup popup = browser.suggestionController.suggestionView;
        ListView rows = popup.popupContent.findViewById(R.id.omnibar_suggestions_list);
        // The start page's field is left empty for typing, and the top sites of the server fill the grid.
        assertEquals("", field.getText().toString());
        AppStart.idleUntil(() -> rows.getChildCount() > 0);
        SuggestionSection grid = (SuggestionSection) popup.adapterHolder.adapter.getRow(0);
        assertEquals("wikipedia.example", grid.get(0).title);
        assertEquals(6, grid.size());
        assertTrue(((TopSitePanel) rows.getChildAt(0)).gridView.getChildAt(0).isShown());

        field.setText("we");
        AppStart.idleUntil(() -> rows.getChildCount() == 2 && popup.adapterHolder.adapter.getCount() == 2);
        // The rows are drawn opaque over the page under the popup (its start page's tiles don't show through).
        android.graphics.Bitmap popupShown = android.graphics.Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        popup.popupContent.draw(new android.graphics.Canvas(popupShown));
        assertEquals(0xff, android.graphics.Color.alpha(popupShown.getPixel(1, (rows.getChildAt(1).getTop() + rows.getChildAt(1).getBottom()) / 2)));
        // The row's title shows its part that matches the typed words ("We" of "Weather radar") on that light ground.
        TextView title = (TextView) rows.getChildAt(1).findViewById(R.id.suggestion_title);
        Rect match = onScreen(title);
        match.offset(-onScreen(popup.popupContent).left, -onScreen(popup.popupContent).top);
        boolean matchShown = false;
        for (int x = match.left; x < match.left + title.getPaint().measureText("We"); x++) {
            for (int y = match.top; y < match.bottom; y++) {
                matchShown |= android.graphics.Color.red(popupShown.getPixel(x, y)) < 0x80; // clearly darker than the ground
            }
        }
        assertTrue(matchShown);
        SettingsScreenTest.tap(rows.getChildAt(1).findViewById(R.id.suggestion_text));
        assertEquals("https://radar.example/", field.getText().toString());
        field.setText("we");
        AppStart.idleUntil(() -> rows.getChildCount() == 2 && popup.adapterHolder.adapter.getCount() == 2);
        // A tap on the row's middle, then the load step by step.
        View row = rows.getChildAt(1);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            SpeedDialTest.touch(row.getRootView(), action, at[0] + row.getWidth() / 2f, at[1] + row.getHeight() / 2f);
        }
        View progress = browser.findViewById(R.id.progress_bar);
        boolean drawn = false;
        for (int i = 0; i < 50 && !drawn; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            drawn = browser.tabManager.currentTab.isLoading() && progress.isShown() && OmniBarSearchTest.drawn(progress);
        }
        assertTrue(drawn);
        OmniBarSearchTest.settle();
        assertEquals("https://radar.example/", browser.tabManager.currentTab.getUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void socialLayoutOnA320dpPhone() {
        tapFieldThenRows(true);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void classicLayoutOnA320dpPhone() {
        tapFieldThenRows(false);
    }

    /** A page that finishes loading in the tab while the user types leaves the toolbar's side buttons slid away off the field. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageLoadedWhileTypingLeavesTheSideButtonsAway() {
        BaseBrowserActivity browser = start();
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.urlField);
        browser.barController.urlBarPresenter.urlField.setText("we");
        NavigationParamsBuilder params = NavigationRequest.withUrl("https://radar.example/");
        params.ownerState = TabOpenSource.Link;
        params.open();
        OmniBarSearchTest.settle();
        assertEquals("https://radar.example/", browser.tabManager.currentTab.getUrl());
        View button = browser.findViewById(R.id.command_button);
        assertTrue(browser.barController.urlBarPresenter.urlField.hasFocus() && button.isShown());
        assertFalse(Rect.intersects(onScreen(button), onScreen(browser.findViewById(R.id.action_menu))));
    }

    static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
