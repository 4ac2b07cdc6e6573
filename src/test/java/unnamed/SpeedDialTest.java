package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import com.opera.android.R;
import com.opera.android.op.ShadowOpJNI;
import com.squareup.otto.Subscribe;

/** Speed dial: the add screen, the favorites manager and the grid's drop target. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDialTest {
    private FavoritesManager manager;
    private FragmentActivity activity;

    /** The suggestion server the add form asks, named before the application starts. */
    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false"); // the classic layout's start page and menu
        AppStart.servers();
    }

    @Before
    public void setUp() {
        ShadowOpJNI.reset();
        manager = (FavoritesManager) AppServices.getSavedPages();
        manager.onAttach(org.robolectric.RuntimeEnvironment.getApplication());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    private AddSpeedDialFragment add(String title, String url) {
        AddSpeedDialFragment fragment = new AddSpeedDialFragment();
        fragment.standalone = true; // no BaseBrowserActivity stack here (its start still blocks under test)
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ((EditText) fragment.getView().findViewById(2131493496)).setText(title);
        ((EditText) fragment.getView().findViewById(2131493498)).setText(url);
        fragment.saveButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void speedDialsAddedByHandAreGroupedIntoAFolder() {
        add("Example", "example.com");
        add("Other", "http://other.example/");
        FavoriteFolder root = manager.getRootFolder();
        assertEquals(2, root.getChildCount());
        assertEquals("http://example.com/", root.getChild(0).getName());

        // Dropping one favorite on another (ItemDropTarget) makes a folder of the two.
        manager.onPageReplaced(root.getChild(0), root.getChild(1));
        assertEquals(1, root.getChildCount());
        FavoriteItem folder = root.getChild(0);
        assertTrue(folder.isFolder());
        assertEquals("Other", ((FavoriteFolder) folder).getChild(1).getTitle());

        // The folder's grid (PagesAdapter, as its screen builds it) opens a tapped favorite in a new tab.
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity));
        grid.setAdapter(new PagesAdapter((FavoriteFolder) folder, new LayoutSizes(activity), false, null));
        activity.setContentView(grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        EventBus.register(this);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        EventBus.unregister(this);
        assertEquals(1, opened.size());
        assertEquals("http://example.com/", opened.get(0).url);
        assertEquals(TabPlacement.AFTER_ACTIVE_TAB, opened.get(0).tabPosition);
    }

    @Test
    public void draggingASpeedDialOntoAnotherInTheGridMakesAFolder() {
        add("Example", "example.com");
        add("Other", "http://other.example/");
        // The start page's editable grid with its drag overlay; the toolbar's delete/rename targets stay empty here.
        RecyclerView grid = new RecyclerView(activity);
        LayoutSizes sizes = new LayoutSizes(activity);
        grid.setLayoutManager(new ViewSizeLimiter(sizes.getStride(), (byte) 0)); // as SavedPagesListController sets it up
        grid.addItemDecoration(sizes.getCellSize());
        grid.setAdapter(new PagesAdapter(manager.getRootFolder(), sizes, true, new DropTargetProvider() {
            public List<DropTarget> getTargets() {
                return new ArrayList<>();
            }

            public void setListener(OnChangeListener listener) {
            }
        }));
        android.widget.FrameLayout host = new android.widget.FrameLayout(activity);
        host.addView(grid, new android.widget.FrameLayout.LayoutParams(sizes.getStride(), -1)); // one column: the drag stays clear of the edges
        com.opera.android.custom_views.OverlayView overlay = new com.opera.android.custom_views.OverlayView(activity);
        overlay.setId(2131493232); // the window's favorite_drag_overlay, which the drag callback looks up
        host.addView(overlay);
        activity.setContentView(host);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Long press on the first dial, hold it over the second one for half a second, release.
        android.view.View first = grid.getChildAt(0), second = grid.getChildAt(1);
        float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        android.graphics.Rect thumbnail = ((ItemHolder) grid.getChildViewHolder(second)).bounds;
        float dx = thumbnail.centerX() - x, dy = thumbnail.centerY() - y; // the dragged dial's centre over the other's thumbnail
        touch(grid, android.view.MotionEvent.ACTION_DOWN, x, y);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch(grid, android.view.MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(grid, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch(grid, android.view.MotionEvent.ACTION_UP, x + dx, y + dy);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        FavoriteFolder root = manager.getRootFolder();
        assertEquals(1, root.getChildCount());
        assertTrue(root.getChild(0).isFolder());
        assertEquals(2, ((FavoriteFolder) root.getChild(0)).getChildCount());
    }

    /**
     * Another device's speed dials in the read-only grid of a folder opened without editing: a long press's menu
     * imports a dial into this device's speed dial, and removes it from the device's folder.
     */
    @Test
    public void syncedSpeedDialsLongPressMenuImportsAndRemoves() {
        com.opera.android.BrowserActivity browser = OmniBarSearchTest.startBrowser(
                new android.content.Intent(android.content.Intent.ACTION_MAIN));
        try {
            // The engine's sync puts another device's folder under the devices' root, beside this device's own.
            com.opera.android.op.Favorites favorites = com.opera.android.op.Favorites.instance();
            com.opera.android.op.Folder laptop = favorites.CreateFolder(0, "Laptop");
            favorites.devices_root().Add(laptop);
            favorites.CreateFavorite(laptop, 0, "Paper", new com.opera.android.op.GURL("http://paper.example/"));
            // A folder opens as FolderViewHolder opens it, here not editable.
            EventBus.post(FragmentNavigation.forFragment(FavoritesFragment.newInstance(laptop.id(), false)));
            OmniBarSearchTest.settle();
            RecyclerView grid = (RecyclerView) browser.findViewById(2131493494);
            // The folder's panel has a ground of its own: the page under it does not show through its titles.
            assertEquals(android.graphics.PixelFormat.OPAQUE, ((android.view.View) grid.getParent()).getBackground().getOpacity());
            grid.getChildAt(0).performLongClick();
            OmniBarSearchTest.settle();
            menuRow(browser, R.id.synced_favorites_item_menu_import).performClick();
            OmniBarSearchTest.settle();
            FavoriteFolder root = manager.getRootFolder();
            assertEquals("http://paper.example/", root.getChild(root.getChildCount() - 1).getName());
            grid.getChildAt(0).performLongClick();
            OmniBarSearchTest.settle();
            menuRow(browser, R.id.synced_favorites_item_menu_remove).performClick();
            OmniBarSearchTest.settle();
            assertEquals(0, laptop.Size());
            assertEquals(0, grid.getChildCount());
        } finally {
            OmniBarSearchTest.finishAll();
        }
    }

    /** The shown long-press menu's row of the item. */
    private static android.view.View menuRow(FragmentActivity browser, int item) {
        for (android.support.v4.app.Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MenuDialogFragment && fragment.getView() != null) {
                return (android.view.View) fragment.getView().findViewById(item).getParent();
            }
        }
        throw new AssertionError("no menu shown");
    }

    static void touch(android.view.View view, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    final List<NavigationRequest> opened = new ArrayList<>();

    @Subscribe
    public void onOpen(NavigationRequest params) {
        opened.add(params);
    }

    @Test
    public void speedDialIsAddedByHandFromTheGridsPlusButton() {
        com.opera.android.BrowserActivity browser = OmniBarSearchTest.startBrowser(
                new android.content.Intent(android.content.Intent.ACTION_MAIN));
        try {
            // The speed dial page, as its address typed in the address bar opens it; its grid ends with the plus button.
            NavigationParamsBuilder params = NavigationRequest.withUrl("operaui://favorite");
            params.ownerState = TabOpenSource.Typed;
            params.open();
            OmniBarSearchTest.settle();
            browser.findViewById(R.id.plus_button).performClick();
            OmniBarSearchTest.settle();
            AddSpeedDialFragment form = (AddSpeedDialFragment) browser.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof AddSpeedDialFragment).findFirst().get();
            // Its fields say what they take.
            assertEquals("Name", form.titleInput.getHint().toString());
            assertEquals("Address", form.urlInput.getHint().toString());
            // The title typed is looked up among the sites the suggestion server knows, which the form lists (the form matches case and all).
            ((EditText) form.getView().findViewById(2131493496)).setText("weather");
            RecyclerView suggestions = (RecyclerView) form.getView().findViewById(2131493499);
            assertTrue(AppStart.idleUntil(() -> suggestions.getChildCount() > 0));
            ((EditText) form.getView().findViewById(2131493498)).setText("weather.example/today");
            form.saveButton.performClick();
            OmniBarSearchTest.settle();
            FavoriteFolder root = manager.getRootFolder();
            assertEquals("http://weather.example/today", root.getChild(root.getChildCount() - 1).getName());
            assertEquals("weather", root.getChild(root.getChildCount() - 1).getTitle());
            // The grid, laid out again, shows the new favorite's title and the plus button's icon within its bounds.
            List<android.view.View> titles = new ArrayList<>();
            android.view.View plus = browser.findViewById(R.id.plus_button);
            ((android.view.View) plus.getParent()).findViewsWithText((ArrayList<android.view.View>) titles, "weather", android.view.View.FIND_VIEWS_WITH_TEXT);
            assertTrue(titles.get(0).getGlobalVisibleRect(new android.graphics.Rect()));
            assertTrue(plus.findViewById(R.id.icon).getGlobalVisibleRect(new android.graphics.Rect()));
        } finally {
            OmniBarSearchTest.finishAll();
        }
    }

    /** A dial of the social start page's row, held and dragged onto the toolbar's Edit target, opens its form, whose OK renames it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void speedDialDraggedOntoEditIsRenamed() {
        System.setProperty("server.social", "true");
        AppStart.loadNews();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new android.content.Intent(android.content.Intent.ACTION_MAIN));
        try {
            for (String name : new String[] {"paper", "maps", "mail"}) { // the dial passes over the others on its way
                add(name, name + ".example");
            }
            android.view.View dial = ((RecyclerView) browser.findViewById(R.id.favorites)).getChildAt(0), screen = dial.getRootView();
            android.view.View edit = browser.findViewById(R.id.favorite_drop_button_edit);
            int[] from = new int[2], to = new int[2];
            dial.getLocationInWindow(from);
            touch(screen, android.view.MotionEvent.ACTION_DOWN, from[0] + dial.getWidth() / 2f, from[1] + dial.getHeight() / 2f);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // held: the drag starts and shows the targets
            touch(screen, android.view.MotionEvent.ACTION_MOVE, from[0] + dial.getWidth() / 2f, from[1] + dial.getHeight() / 2f + 1);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            edit.getLocationInWindow(to);
            for (int i = 1; i <= 30; i++) { // the finger's path, ending on the target
                touch(screen, android.view.MotionEvent.ACTION_MOVE, from[0] + dial.getWidth() / 2f + (to[0] + edit.getWidth() / 2f - from[0] - dial.getWidth() / 2f) * i / 30,
                        from[1] + dial.getHeight() / 2f + (to[1] + edit.getHeight() / 2f - from[1] - dial.getHeight() / 2f) * i / 30);
            }
            touch(screen, android.view.MotionEvent.ACTION_UP, to[0] + edit.getWidth() / 2f, to[1] + edit.getHeight() / 2f);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            CustomDialog form = (CustomDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((EditText) form.findViewById(R.id.title)).setText("Journal");
            SettingsScreenTest.tap(form.buttonBar.positiveButton.button);
            FavoriteFolder root = manager.getRootFolder(); // the dial may have changed places on its way
            assertTrue(java.util.stream.IntStream.range(0, 3).anyMatch(i -> "Journal".equals(root.getChild(i).getTitle())));
        } finally {
            OmniBarSearchTest.finishAll();
            System.setProperty("server.social", "false");
            AppStart.loadNews();
        }
    }

    /** On the classic start page's Speed dial tab, a dial held and dropped on the next one makes a folder of the two, whatever their titles' length. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void classicSpeedDialDroppedOnAnotherMakesAFolder() {
        add("http://paper.example/news/today", "paper.example/news/today");
        add("http://maps.example/city/centre", "maps.example/city/centre");
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new android.content.Intent(android.content.Intent.ACTION_MAIN));
        try {
            android.view.View dial = (android.view.View) speedDialTabsDial(browser, "http://paper.example/news/today").getParent(), screen = dial.getRootView();
            RecyclerView grid = (RecyclerView) dial.getParent();
            int[] from = new int[2];
            dial.getLocationInWindow(from);
            float x = from[0] + dial.getWidth() / 2f, y = from[1] + dial.getHeight() / 2f, dx = grid.getChildAt(1).getLeft() - dial.getLeft();
            touch(screen, android.view.MotionEvent.ACTION_DOWN, x, y);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // held: the drag starts
            for (int i = 1; i <= 10; i++) { // one cell to the right, onto the next dial
                touch(screen, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            touch(screen, android.view.MotionEvent.ACTION_UP, x + dx, y);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue(manager.getRootFolder().getChild(0).isFolder());
        } finally {
            OmniBarSearchTest.finishAll();
        }
    }

    /** The classic start page: its category strip's Speed dial tab shows the dials, one shared from the menu among them; a dial's tap opens its page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void classicStartPagesSpeedDialTabShowsTheDials() {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://page.example/d")));
        try {
            SettingsScreenTest.pickFromGridMenu(browser, R.id.main_menu_share_to_speed_dial);
            assertTrue(AppStart.idleUntil(() -> manager.getRootFolder().getChildCount() > 0));
            SettingsScreenTest.tap(browser.findViewById(R.id.bottom_navigation_bar_home_button));
            SettingsScreenTest.tap(speedDialTabsDial(browser, "http://page.example/d"));
            assertEquals("http://page.example/d", browser.tabManager.currentTab.getUrl());
        } finally {
            OmniBarSearchTest.finishAll();
        }
    }

    /** Taps the classic start page strip's Speed dial tab and answers the title of the dial named, once the page shows it. */
    private static android.view.View speedDialTabsDial(BaseBrowserActivity browser, String title) {
        android.view.View strip = browser.findViewById(R.id.feed_page_tab_layout);
        ArrayList<android.view.View> found = new ArrayList<>();
        strip.findViewsWithText(found, "Speed dial", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View tab = (android.view.View) found.get(0).getParent();
        strip.scrollTo(tab.getLeft(), 0); // scrolled into sight as a drag does
        SettingsScreenTest.tap(tab);
        found.clear();
        strip.getRootView().findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View dial = found.get(0);
        assertTrue(AppStart.idleUntil(() -> BrowserMenuTest.showsOnScreen(dial))); // drawn, the page slides in
        return dial;
    }

    @Test
    public void speedDialIconFallsBackToALetterWhenThePageGivesNone() throws InterruptedException {
        WebContents page = new WebContents();
        page.getNavigationController().loadUrl(new LoadUrlParams("http://icon.example/"));
        final Bitmap[] icon = new Bitmap[1];
        SpeedDialIconFetcher.fetch(page, "http://icon.example/", true, new IconCallback() {
            @Override
            public void onIconReady(Bitmap bitmap) {
                icon[0] = bitmap;
            }
        });
        AppStart.idleUntil(() -> icon[0] != null); // made on a pool thread
        assertEquals(manager.thumbnailSize, icon[0].getWidth());
    }

    @Test
    public void speedDialWithAnEmptyUrlIsRefused() {
        AddSpeedDialFragment fragment = add("Nothing", "");
        assertFalse(fragment.saveButton.isEnabled());
        assertEquals(0, manager.getRootFolder().getChildCount());
    }

    @Test
    public void currentPageIsAddedFromTheMainMenuOnceItsIconIsFetched() throws InterruptedException {
        com.opera.android.BrowserActivity browser = OmniBarSearchTest.startBrowser(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://page.example/d")));
        try {
            browser.mainMenu.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(2131494007)); // "add to speed dial"
            FavoriteFolder root = manager.getRootFolder();
            assertTrue(AppStart.idleUntil(() -> root.getChildCount() > 0
                    && "http://page.example/d".equals(root.getChild(root.getChildCount() - 1).getName())));
        } finally {
            OmniBarSearchTest.finishAll();
        }
    }
}
