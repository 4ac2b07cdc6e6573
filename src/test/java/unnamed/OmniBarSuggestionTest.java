package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.BrowserActivity;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.op.ShadowOpJNI;
import com.opera.android.widget.UrlFieldEditText;

/** The omnibox's suggestions while typing, from the engine, the app's data and the suggestion server. */
@RunWith(RobolectricTestRunner.class)
public class OmniBarSuggestionTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /** Starts the browser and waits for the engine lists that the pushed-content check brings. */
    static BrowserActivity start() {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.idleUntil(() -> SearchEngineManager.instance.engines.size() == 2);
        return browser;
    }

    @Test
    public void typedPrefixListsSearchHistoryAndBookmarkSuggestions() {
        ShadowOpJNI.addVisit("https://radar.example/", "Weather radar", System.currentTimeMillis());
        BrowserActivity browser = start();
        BookmarkManager2 bookmarks = (BookmarkManager2) AppServices.getBookmarkManager();
        bookmarks.copyEntry(SimpleBookmarkItem.createNew("Webcomic", "http://webcomic.example/"), bookmarks.getRoot());

        UrlFieldEditText field = browser.barController.urlBarPresenter.urlField;
        field.performClick();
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
}
