package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/** The buttons that show no text carry their word in their image: each shows it whole, not shrunk to fit. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonWordsTest {
    private ActivityController<? extends BaseBrowserActivity> controller;

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @BeforeClass
    public static void servers() throws Exception {
        AppStart.servers();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
        // The pushed-content versions outlive the test's install: the next start fetches the engines again.
        com.opera.android.ShadowPushedContentHandler.handler.prefs.edit().clear().commit();
    }

    /** The image shows, with a size of its own, and its view draws it at least that big, with its word. */
    static boolean[] showsWhole(View screen, int id) {
        ImageView button = (ImageView) screen.findViewById(id);
        String name = screen.getResources().getResourceEntryName(id);
        assertTrue(name, button.isShown());
        Drawable image = button.getDrawable();
        assertNotNull(name, image);
        assertTrue(name, image.getIntrinsicWidth() > 0 && image.getIntrinsicHeight() > 0);
        float[] scale = new float[9];
        button.getImageMatrix().getValues(scale);
        assertTrue(name + " is shrunk", scale[Matrix.MSCALE_X] >= 1f && scale[Matrix.MSCALE_Y] >= 1f);
        // The word art is the top layer (or, where the code tints the whole image, the image with the word cut out):
        // its glyphs stand out of the drawn image where they stand out of the art.
        Drawable word = image.getCurrent() instanceof LayerDrawable ? ((LayerDrawable) image.getCurrent()).getDrawable(
                ((LayerDrawable) image.getCurrent()).getNumberOfLayers() - 1) : image.getCurrent();
        boolean[] drawn = glyphs(image, image), art = glyphs(word.getConstantState().newDrawable(), image);
        assertTrue(name + " shows no word", alike(art, drawn) && letters(drawn, image.getIntrinsicWidth()) >= 2);
        return drawn;
    }

    /** The glyphs' pieces that stand clear of the inner part's rim: a word's letters (a plain shape's corners reach the rim). */
    private static int letters(boolean[] glyphs, int w) {
        int h = glyphs.length / w, letters = 0;
        boolean[] left = glyphs.clone();
        for (int start = 0; start < left.length; start++) {
            if (!left[start]) {
                continue;
            }
            boolean rim = false;
            left[start] = false;
            java.util.ArrayDeque<Integer> piece = new java.util.ArrayDeque<>(java.util.List.of(start));
            while (!piece.isEmpty()) {
                int p = piece.pop(), x = p % w, y = p / w;
                rim |= x == w / 10 || y == h / 10 || x == w - w / 10 - 1 || y == h - h / 10 - 1;
                for (int q : new int[] {p - 1, p + 1, p - w, p + w}) {
                    if (q >= 0 && q < left.length && left[q]) {
                        left[q] = false;
                        piece.push(q);
                    }
                }
            }
            letters += rim ? 0 : 1;
        }
        return letters;
    }

    /** Whether two drawings' glyphs are the same: of the first's, fewer than half are missed or added in the second. */
    private static boolean alike(boolean[] glyphs, boolean[] other) {
        return glyphs.length == other.length && java.util.stream.IntStream.range(0, glyphs.length).filter(i -> glyphs[i] != other[i]).count()
                < java.util.stream.IntStream.range(0, glyphs.length).filter(i -> glyphs[i]).count() / 2;
    }

    /** showsWhole, and its bar shows the word so too: the bar drawn with its ground, the image's place there has the same glyphs. */
    private static void showsOnBar(ViewGroup bar, int id) {
        boolean[] alone = showsWhole(bar, id);
        ImageView button = (ImageView) bar.findViewById(id);
        Drawable image = button.getDrawable();
        RectF place = new RectF(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        button.getImageMatrix().mapRect(place);
        Rect shown = new Rect();
        place.round(shown);
        shown.offset(button.getPaddingLeft(), button.getPaddingTop());
        bar.offsetDescendantRectToMyCoords(button, shown);
        Bitmap drawn = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(drawn));
        drawn = Bitmap.createScaledBitmap(Bitmap.createBitmap(drawn, shown.left, shown.top, shown.width(), shown.height()),
                image.getIntrinsicWidth(), image.getIntrinsicHeight(), false);
        assertTrue(bar.getResources().getResourceEntryName(id) + " is lost on its bar", alike(alone, glyphs(drawn)));
    }

    /** The pixels of the drawing's inner part (its corners and rim left out) that differ from its commonest one, drawn over black. */
    private static boolean[] glyphs(Drawable drawing, Drawable size) {
        int w = size.getIntrinsicWidth(), h = size.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Rect bounds = drawing.copyBounds();
        drawing.setBounds(0, 0, w, h);
        drawing.draw(canvas);
        drawing.setBounds(bounds);
        return glyphs(bitmap);
    }

    /** The pixels of the picture's inner part that differ clearly from its commonest one. */
    private static boolean[] glyphs(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int p : pixels) {
            counts.merge(p, 1, Integer::sum);
        }
        int common = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        boolean[] glyphs = new boolean[w * h];
        for (int y = h / 10; y < h - h / 10; y++) {
            for (int x = w / 10; x < w - w / 10; x++) {
                int p = pixels[y * w + x];
                glyphs[y * w + x] = Math.max(Math.abs(Color.red(p) - Color.red(common)), Math.max(Math.abs(Color.green(p) - Color.green(common)),
                        Math.abs(Color.blue(p) - Color.blue(common)))) > 96;
            }
        }
        return glyphs;
    }

    /** The classic layout's article image gallery: its bar's Save and Share, once the picture has loaded. */
    @Test
    public void classicGallerySaveAndShareShowTheirWords() throws Exception {
        System.setProperty("server.social", "false");
        AppStart.loadNews();
        controller = AppStart.browser(new Intent(Intent.ACTION_MAIN));
        BaseBrowserActivity browser = controller.setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        settle();
        ImageGalleryFragment gallery = ImageGalleryTest.openGallery(browser);
        AppStart.idleUntil(() -> gallery.adapter.media.get(0).ready);
        settle();
        ViewGroup bar = (ViewGroup) gallery.getView().findViewById(R.id.controls);
        showsOnBar(bar, R.id.download_button);
        showsOnBar(bar, R.id.share_button);
    }

    @Test
    public void classicBarsFindBarAndTabSwitcherShowTheirWords() {
        System.setProperty("server.social", "false");
        AppStart.loadNews();
        controller = Robolectric.buildActivity(BrowserActivity.class, AppStart.launch(new Intent(Intent.ACTION_MAIN)));
        BrowserActivity browser = (BrowserActivity) controller.setup().get();
        AppStart.idleUntil(() -> browser.activityState.started);
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        settle();
        View screen = browser.getWindow().getDecorView();
        showsWhole(screen, R.id.subscribe_more); // the category strip's Add
        showsWhole(screen, R.id.actions); // the first card's More
        NavigationParamsBuilder page = NavigationRequest.withUrl("http://example.com/");
        page.ownerState = TabOpenSource.Typed;
        page.open();
        settle();
        View bottomBar = (View) browser.findViewById(R.id.bottom_navigation_bar_back_button).getParent();
        for (int id : new int[] {R.id.bottom_navigation_bar_back_button, R.id.navigation_reload_button,
                R.id.bottom_navigation_bar_home_button, R.id.bottom_navigation_bar_bottom_menu_button}) {
            showsWhole(bottomBar, id);
        }
        showsWhole(screen, R.id.home_button);
        showsWhole(screen, R.id.action_menu);
        showsWhole(screen, R.id.url_security); // the field's Reload
        AppStart.idleUntil(() -> SearchEngineManager.instance.getDefaultEngine() != null); // the typed text's suggestions name it
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.urlField);
        android.widget.EditText field = browser.barController.urlBarPresenter.urlField;
        field.setText("");
        settle();
        showsWhole(screen, R.id.url_security); // the engine button's default icon: a magnifier and the chooser's arrow
        View lens = screen.findViewById(R.id.url_favicon); // the empty field's search icon: a magnifier, its lens hollow and its handle drawn
        Bitmap icon = Bitmap.createBitmap(lens.getWidth(), lens.getHeight(), Bitmap.Config.ARGB_8888);
        lens.draw(new Canvas(icon));
        assertTrue(lens.isShown() && icon.getPixel(icon.getWidth() * 29 / 72, icon.getHeight() * 29 / 72) == 0 && icon.getPixel(icon.getWidth() * 50 / 72, icon.getHeight() * 50 / 72) != 0);
        field.setText("example.com/next");
        settle();
        boolean[] clear = showsWhole(screen, R.id.action_clear);
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle(); // the address entered: from now on the toolbar's home button goes back
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(R.id.main_menu_find_in_page));
        settle();
        for (int id : new int[] {R.id.find_previous_button, R.id.find_next_button, R.id.find_close_button}) {
            showsWhole(screen, id);
        }
        SettingsScreenTest.tap(browser.findViewById(R.id.find_close_button));
        assertFalse(alike(clear, showsWhole(screen, R.id.home_button))); // Back, unlike Clear
        View article = ArticleOverlayTest.open(browser).articleView.getViewGroup(); // its bar's Save and Share
        showsWhole(article, R.id.action_bar_read_list);
        showsWhole(article, R.id.action_bar_share);
        NavigationParamsBuilder dial = NavigationRequest.withUrl("operaui://favorite");
        dial.ownerState = TabOpenSource.Typed;
        dial.open();
        settle();
        SettingsScreenTest.tap(browser.findViewById(R.id.plus_button));
        View form = browser.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AddSpeedDialFragment).findFirst().get().getView();
        showsWhole(form, R.id.actionbar_arrow);
        showsWhole(form, R.id.action_done); // disabled, outlined
        Drawable disabled = ((ImageView) form.findViewById(R.id.action_done)).getDrawable().getCurrent();
        ((android.widget.EditText) form.findViewById(2131493498)).setText("weather.example/today");
        settle();
        showsWhole(form, R.id.action_done);
        assertNotSame(disabled, ((ImageView) form.findViewById(R.id.action_done)).getDrawable().getCurrent());
        browser.onBackPressed();
        settle();
        SettingsScreenTest.tap(browser.findViewById(R.id.tab_count_button));
        assertTrue(browser.tabMenu.isShown());
        View switcherBar = browser.findViewById(R.id.tab_menu_primary_container);
        for (int id : new int[] {R.id.tab_menu_sync_button, R.id.tab_menu_plus_button, R.id.tab_menu_more_button}) {
            showsWhole(switcherBar, id);
        }
        // Its Tabs / Private row marks the mode shown: the Tabs row has a ground of its own, the Private row none.
        assertNotEquals(0, ground(browser.findViewById(R.id.tab_menu_regular_tabs_button)));
        assertEquals(0, ground(browser.findViewById(R.id.tab_menu_private_tabs_button)));
    }

    @Test
    public void secureFieldsLockShowsItsWordAndOpensSiteInfo() {
        BaseBrowserActivity browser = secureBrowser();
        showsWhole(browser.getWindow().getDecorView(), R.id.action_clear); // Site info, cut out of the code's tint
        SettingsScreenTest.tap(browser.findViewById(R.id.action_clear));
        View info = browser.getSupportFragmentManager().findFragmentById(R.id.item_container).getView();
        assertTrue(info.findViewById(R.id.security).isShown());
        // Its lines one under another (not drawn over each other), its button with its word.
        assertTrue(info.findViewById(R.id.open_site_settings).getTop() >= info.findViewById(R.id.security).getBottom());
        assertEquals(browser.getString(R.string.site_settings_title), ((android.widget.Button) info.findViewById(R.id.open_site_settings)).getText().toString());
    }

    /** Site info, its site settings opened, when the system re-creates the browser (a setting of the device changed): the browser starts again without it. */
    @Test
    public void siteInfoIsDroppedWhenTheBrowserIsRecreated() {
        BaseBrowserActivity browser = secureBrowser();
        SettingsScreenTest.tap(browser.findViewById(R.id.action_clear));
        SettingsScreenTest.tap(browser.getSupportFragmentManager().findFragmentById(R.id.item_container).getView().findViewById(R.id.open_site_settings));
        settle();
        controller.recreate();
        settle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SiteInfoFragment && f.isAdded()));
    }

    /** The browser started with a secure page in its tab. */
    private BaseBrowserActivity secureBrowser() {
        System.clearProperty("server.social");
        AppStart.loadNews();
        controller = AppStart.browser(new Intent(Intent.ACTION_MAIN));
        BaseBrowserActivity browser = controller.setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        TabsTest.load(NavigationRequest.withUrl("https://secure.example.com/"));
        return browser;
    }

    /** The colour a view draws at its left edge's middle. */
    private static int ground(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, view.getHeight() / 2);
    }

    @Test
    public void socialSettingsReaderAndArticleBarShowTheirWords() {
        System.clearProperty("server.social");
        AppStart.loadNews();
        controller = AppStart.browser(new Intent(Intent.ACTION_MAIN));
        BaseBrowserActivity browser = controller.setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        settle();
        View screen = browser.getWindow().getDecorView();
        showsWhole(screen, R.id.actions); // the first card's More
        showsWhole(screen, R.id.social_count_icon); // what its count counts
        showsWhole(SettingsScreenTest.openSettings(browser), R.id.actionbar_arrow);
        browser.onBackPressed();
        View bar = ArticleOverlayTest.open(browser).articleView.getViewGroup();
        showsWhole(screen, R.id.action_clear); // Reader
        showsWhole(screen, R.id.url_security); // the field's Back
        SettingsScreenTest.tap(browser.barController.urlBarPresenter.clearButton); // the article as read
        showsWhole(bar, R.id.like_icon);
        showsWhole(bar, R.id.comment_icon);
    }

    /** A Downloads row's button reads Pause while its download runs, and Resume once its tap has paused it. */
    @Test
    public void downloadsRowButtonReadsPauseThenResume() throws Exception {
        System.clearProperty("server.social");
        stubs.server.StubServer server = AppStart.servers().server;
        server.route("GET", "/files/words.bin", request -> stubs.server.StubServer.Response.ok("0123456789".repeat(100)));
        controller = AppStart.browser(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(server.url() + "files/")));
        BaseBrowserActivity browser = controller.setup().get();
        AppStart.idleUntil(() -> browser.tabManager.currentTab != null);
        settle();
        Shadows.shadowOf(browser.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowStatFs.registerStats(AppServices.getSettings().getDownloadsLocation().getPath(), 100, 100, 100);
        com.opera.android.op.DownloadItem item = com.opera.android.op.ShadowOpJNI.startDownload( // the page's link answers with a file
                ((WebTab) browser.tabManager.currentTab).delegatingTab.getActiveTab().chromiumTab.getWebContents(), server.url() + "files/words.bin");
        settle();
        SettingsScreenTest.tap(browser.getSupportFragmentManager().findFragmentById(2131493113).getView().findViewById(R.id.positive_button));
        com.opera.android.op.ShadowOpJNI.progress(item, 400);
        SettingsScreenTest.pickFromGridMenu(browser, R.id.social_menu_downloads_menu_item);
        settle();
        View list = browser.getSupportFragmentManager().findFragmentById(2131493113).getView();
        Drawable image = ((ImageView) list.findViewById(R.id.item_progress_button)).getDrawable();
        assertTrue(alike(glyphs(browser.getDrawable(R.drawable.word_pause), image), showsWhole(list, R.id.item_progress_button)));
        SettingsScreenTest.tap(list.findViewById(R.id.item_progress_button));
        settle();
        image = ((ImageView) list.findViewById(R.id.item_progress_button)).getDrawable();
        assertTrue(alike(glyphs(browser.getDrawable(R.drawable.word_resume), image), showsWhole(list, R.id.item_progress_button)));
    }
}
