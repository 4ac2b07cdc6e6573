package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.suggestion.TopSitePanel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The focused field's top sites: the server's six, each on a tile of its own with its name, on the panel's own ground; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopSitesPanelTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    /** A device of this test's size, as in a new process: its display and settings are read again. */
    @Before
    public void device() {
        AppStart.newDevice();
    }

    @After
    public void finish() {
        new OmniBarSuggestionTest().finish();
    }

    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Two colours a reader tells apart: their channels differ by 200 in all. */
    private static boolean apart(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) >= 200;
    }

    static void sitesShowOnTheirTiles(boolean social) {
        System.setProperty("server.social", Boolean.toString(social));
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        AppStart.idleUntil(() -> SearchEngineManager.instance.engines.stream().anyMatch(engine -> "Seek".equals(engine.name)));
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.urlField);
        SuggestionPopup popup = browser.suggestionController.suggestionView;
        ListView rows = popup.popupContent.findViewById(R.id.omnibar_suggestions_list);
        AppStart.idleUntil(() -> rows.getChildCount() > 0);
        OmniBarSearchTest.settle();
        TopSitePanel panel = (TopSitePanel) rows.getChildAt(0);
        SuggestionSection sites = (SuggestionSection) popup.adapterHolder.adapter.getRow(0);
        assertEquals(6, panel.gridView.getChildCount());
        // The panel's own ground is opaque: nothing of the page under it shows through.
        Bitmap ground = drawn(panel);
        for (int x = 0; x < ground.getWidth(); x += 4) {
            for (int y = 0; y < ground.getHeight(); y += 4) {
                assertEquals(255, Color.alpha(ground.getPixel(x, y)));
            }
        }
        int groundColour = ground.getPixel(1, 1);
        View window = browser.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight());
        for (int i = 0; i < 6; i++) {
            View site = panel.gridView.getChildAt(i);
            assertTrue(site.isShown() && screen.contains(OmniBarSuggestionTest.onScreen(site)));
            // Its tile, in a colour of its own with a letter apart from that colour, and its name readable on the ground.
            Bitmap tile = drawn(site.findViewById(R.id.icon));
            int tileColour = tile.getPixel(tile.getWidth() / 2, 2);
            assertTrue(apart(tileColour, groundColour));
            boolean letter = false;
            for (int x = 0; x < tile.getWidth(); x++) {
                letter |= apart(tile.getPixel(x, tile.getHeight() / 2), tileColour);
            }
            assertTrue(letter);
            TextView name = site.findViewById(R.id.title);
            assertEquals(sites.get(i).title, name.getText().toString());
            assertTrue(name.isShown() && apart(name.getCurrentTextColor(), groundColour));
        }
        SettingsScreenTest.tap(panel.gridView.getChildAt(1));
        OmniBarSearchTest.settle();
        assertTrue(browser.tabManager.currentTab.getUrl().contains(sites.get(1).title));
    }

    @Test
    public void socialLayoutOnA320dpPhone() {
        sitesShowOnTheirTiles(true);
    }

    @Test
    public void classicLayoutOnA320dpPhone() {
        sitesShowOnTheirTiles(false);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void socialLayoutOnATablet() {
        sitesShowOnTheirTiles(true);
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp")
    public void classicLayoutOnATablet() {
        sitesShowOnTheirTiles(false);
    }
}
