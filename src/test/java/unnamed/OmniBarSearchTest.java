package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.opera.android.BrowserActivity;
import com.opera.android.R;
import com.opera.android.browser.BrowserUtils;

/** The omnibox: what is typed and entered goes to a URL or to the current engine's search. */
@RunWith(RobolectricTestRunner.class)
public class OmniBarSearchTest {
    private BaseBrowserActivity browser;

    public static void settle() {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Starts the app as the launcher does, with the intro dismissed, and follows it to the browser. */
    static <T extends BaseBrowserActivity> T startBrowser(Intent intent) {
        // The browser waits on the main thread for the news hosts that the start loads (the EULA screen lets it finish).
        ActivityController<T> browser = AppStart.<T>browser(intent).setup();
        started.add(browser);
        // The browser is set up once the engine has started, which takes longer on a loaded machine.
        AppStart.idleUntil(() -> browser.get().tabManager.currentTab != null);
        settle();
        return browser.get();
    }

    private static final List<ActivityController<? extends BaseBrowserActivity>> started = new ArrayList<>();

    /** Ends the started browsers, so that their event handlers leave the bus as the app's would. */
    @After
    public void finish() {
        finishAll();
    }

    static void finishAll() {
        for (ActivityController<? extends BaseBrowserActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    @Before
    public void start() throws Exception {
        // The device has a speech recognizer.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech.example";
        recognizer.activityInfo.name = "speech.example.Recognizer";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        browser = startBrowser(new Intent(Intent.ACTION_MAIN));
        pushEngines();
    }

    /** Hands the manager two pushed engines, the first the default, as the pushed-content channel does. */
    static void pushEngines() throws Exception {
        final SearchEngineManager manager = SearchEngineManager.instance;
        FutureTask<Boolean> push = new FutureTask<>(() -> manager.addEngines(Arrays.asList(
                new SearchEngineBuilder("Find", "https://find.example/search?q=%s", null, null, SearchEngineType.PUSHED_DEFAULT),
                new SearchEngineBuilder("Seek", "https://seek.example/?query=%s", null, null, SearchEngineType.PUSHED))));
        manager.executor.execute(push);
        push.get();
        settle();
    }

    private String enter(String text) {
        UrlBarController bar = browser.barController.urlBarPresenter;
        bar.urlField.requestFocus();
        bar.urlField.setText(text);
        bar.urlField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.urlField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
        return browser.tabManager.currentTab.getUrl();
    }

    @Test
    public void typedAddressOpensWordsAreSearchedAndEmptyStays() {
        assertEquals("http://example.com", enter("example.com"));
        String search = enter("two words");
        assertEquals("https://find.example/search?q=two+words", BrowserUtils.getRendererUrl(search));
        assertEquals(search, enter("  "));
    }

    @Test
    public void spokenWordsAreSearched() {
        UrlBarController bar = browser.barController.urlBarPresenter;
        bar.urlField.performClick();
        settle();
        // The empty field offers voice search on its right button.
        bar.clearButton.performClick();
        Intent asked = Shadows.shadowOf(browser).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        Shadows.shadowOf(browser).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("red fox", "read fox"))));
        settle();
        assertEquals("https://find.example/search?q=red+fox", BrowserUtils.getRendererUrl(browser.tabManager.currentTab.getUrl()));
    }

    /** The phone toolbar: the address field clear of the side buttons with its hint whole, the tab count's number, the progress bar drawn while a page loads. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void toolbarShowsFieldTabCountAndLoadProgress() {
        UrlBarController bar = browser.barController.urlBarPresenter;
        View[] shown = {bar.urlField, browser.findViewById(R.id.user_avatar), browser.findViewById(R.id.tab_count_button),
                browser.findViewById(R.id.action_menu), browser.findViewById(R.id.command_button)};
        for (int i = 0; i < shown.length; i++) {
            for (int j = i + 1; j < shown.length; j++) {
                assertFalse(i + " over " + j, shown[i].isShown() && shown[j].isShown() && Rect.intersects(onScreen(shown[i]), onScreen(shown[j])));
            }
        }
        assertTrue(bar.urlField.getPaint().measureText(bar.urlField.getHint().toString())
                <= bar.urlField.getWidth() - bar.urlField.getPaddingLeft() - bar.urlField.getPaddingRight());
        assertTrue(drawn(shown[2]));
        View progress = browser.findViewById(R.id.progress_bar);
        bar.urlField.requestFocus();
        bar.urlField.setText("example.com");
        bar.urlField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        bar.urlField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        boolean seen = false;
        for (int i = 0; i < 50 && browser.tabManager.currentTab.isLoading(); i++) {
            seen |= progress.isShown() && drawn(progress);
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(seen);
    }

    /** The classic bottom bar: each of its buttons shows, the forward/reload switcher's current one and the tab count's number too. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bottomBarButtonsAllShow() {
        ViewGroup bottomBar = (ViewGroup) browser.findViewById(R.id.bottom_navigation_bar);
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            View button = bottomBar.getChildAt(i);
            if (button.isShown()) {
                assertTrue(i + " blank", drawn(button instanceof ImageSwitcher ? ((ImageSwitcher) button).getCurrentView() : button));
            }
        }
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Whether the view draws anything (the buttons have no background of their own). */
    static boolean drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
