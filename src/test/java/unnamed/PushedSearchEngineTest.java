package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.opera.android.ShadowPushedContentHandler;

/** Server-pushed search-engine lists (job 6.5): the start's pushed-content check brings them from the server. */
@RunWith(RobolectricTestRunner.class)
public class PushedSearchEngineTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void pushedEngineListsAreAppliedAndTheirVersionsKept() {
        OmniBarSuggestionTest.start();
        SearchEngineManager manager = SearchEngineManager.instance;
        assertEquals("Find", manager.getCurrentEngine().name);
        assertEquals("Seek", manager.engines.get(1).name);
        // The versions taken are stored, and given to the library for the next request.
        SharedPreferences versions = ShadowPushedContentHandler.handler.prefs;
        assertEquals(1, versions.getInt("2", 0));
        assertEquals(1, versions.getInt("18", 0));
        assertEquals(Integer.valueOf(1), ShadowPushedContentHandler.versions.get(2));
    }
}
