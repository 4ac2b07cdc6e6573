/*
 * Robolectric tests that start the browser activity, register a fake app that accepts ACTION_SEND
 * for one MIME type, start sharing from a page, a news article, a feed video, a gallery image or
 * the address field's selection, and check the intent the share dialog sends. Each sharing test
 * follows the same path: addTarget registers the app before the share is triggered, and pickTarget
 * then finds the shown ShareDialogFragment, waits for its list, checks that it holds exactly one
 * entry, taps it and returns the intent the tap started. The stub servers start once for the
 * class, and every activity is finished after each test. The Beam test instead reads the NDEF push
 * callback the browser gave the NFC adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import com.opera.android.R;
import com.opera.android.dashboard.newsfeed.data.Article;

import stubs.server.StubServer;

/** Sharing a page, a gallery image and the page's address over Android Beam. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Set before AppStart.servers() is called, so anything that reads it during start-up
        // already sees it.
        System.setProperty("server.social", "false"); // the classic layout's article bar
        AppStart.servers();
    }

    @After
    public void finish() {
        // Runs after every test, so a browser started by one test is gone before the next test
        // starts its own.
        OmniBarSearchTest.finishAll();
    }

    @Test
    public void sharedPageGoesToTheChosenTarget() throws Exception {
        // The page opened from this address is what sharePage must send as EXTRA_TEXT.
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/shared")));
        // Registered before the share starts, because the dialog lists targets when it opens and
        // pickTarget requires exactly one.
        ComponentName target = addTarget(browser, "org.example.notes", "text/plain");

        browser.sharePage();
        // Lets the dialog fragment be added before pickTarget looks it up; shown would return null
        // otherwise.
        OmniBarSearchTest.settle();
        Intent sent = pickTarget(browser);
        // Matching the registered component shows the tap started the chosen app directly, not a
        // system chooser.
        assertEquals(target, sent.getComponent());
        assertEquals("http://example.com/shared", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The article overlay's bar shares the opened news article's address. */
    @Test
    public void articleBarSharesTheArticleUrl() throws Exception {
        // ACTION_MAIN opens no page, so the only address the share can send is the article's.
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        addTarget(browser, "org.example.notes", "text/plain");

        ArticleOverlayTest.open(browser).articleView.getViewGroup().findViewById(R.id.action_bar_share).performClick();
        OmniBarSearchTest.settle();
        assertEquals("https://news.example/s/1", pickTarget(browser).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The opened video's share button (a card of the feed's Videos page, tapped) shares the video's address. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void openedVideoSharesItsUrl() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        addTarget(browser, "org.example.notes", "text/plain");
        ((NewsFeedPage) ((WebTab) browser.tabManager.currentTab).delegate).state.scrollToFeed(new FeedKey("video"), false); // as its tab does
        SettingsScreenTest.tap(shownText(browser, "The late goal that won the cup"));
        // The opened video's presenter is found among the activity's fragments, and its
        // video_details view brings up the share dialog.
        SettingsScreenTest.tap(shown(browser, CardPresenter.class).getView().findViewById(R.id.video_details));
        assertEquals("https://news.example/s/v2", pickTarget(browser).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The view showing this text on the screen, once shown and laid out. */
    private static android.view.View shownText(BaseBrowserActivity browser, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // The lambda runs on each poll, so the search is repeated until a match is on screen.
        AppStart.idleUntil(() -> {
            // Adds every view under the window whose text contains the given string.
            browser.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            // getGlobalVisibleRect returns false for a view clipped entirely out of the screen, so
            // such matches are dropped along with hidden ones.
            found.removeIf(view -> !view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())); // on the screen
            return !found.isEmpty();
        });
        // Lets the found view finish layout before the caller taps it.
        OmniBarSearchTest.settle();
        return found.get(0);
    }

    /** A sharing app on the device that takes the given type. */
    private static ComponentName addTarget(BaseBrowserActivity browser, String app, String type) throws Exception {
        // The class name is the package plus ".Share", so "org.example.notes" gives
        // "org.example.notes.Share".
        ComponentName target = new ComponentName(app, app + ".Share");
        ShadowPackageManager packages = Shadows.shadowOf(browser.getPackageManager());
        packages.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType(type);
        packages.addIntentFilterForActivity(target, filter);
        return target;
    }

    /** Picks the only target the share dialog lists and returns what it was sent. */
    private static Intent pickTarget(BaseBrowserActivity browser) {
        // The list belongs to the dialog's own window, so it is looked up through getDialog() and
        // not through the activity.
        RecyclerView targets = (RecyclerView) shown(browser, ShareDialogFragment.class).getDialog().findViewById(R.id.targets);
        // The dialog queries the targets on a background thread.
        AppStart.idleUntil(() -> targets.getAdapter().getItemCount() > 0);
        // Exactly one entry proves the registered app is the only target resolved for the intent.
        assertEquals(1, targets.getAdapter().getItemCount());
        // Lets the RecyclerView lay out its rows; getChildAt(0) has no row to return before that.
        OmniBarSearchTest.settle();
        assertTrue(targets.getChildAt(0).getWidth() < targets.getWidth() / 2); // the row of targets has room for the next beside it
        targets.getChildAt(0).performClick();
        // The shadow records activities started by the click, so this returns the intent sent to
        // the target.
        return Shadows.shadowOf(browser).getNextStartedActivity();
    }

    /**
     * Returns the first fragment of the given type in the activity's own fragment manager, or null
     * if none is added; the gallery test polls on that null.
     */
    static <T extends Fragment> T shown(BaseBrowserActivity browser, Class<T> type) {
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** An image of an article's gallery is downloaded into the app's files first, then shared as a content URI. */
    @Test
    public void galleryImageIsDownloadedThenShared() throws Exception {
        StubServer server = AppStart.servers().server;
        // The served body "rings" is later compared with the downloaded file's bytes.
        server.route("GET", "/images/rings.jpg", request -> StubServer.Response.ok("rings"));
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        ComponentName target = addTarget(browser, "org.example.photos", "image/*");

        // A gallery article with one image whose address points at the route above.
        MediaInfo image = new MediaInfo();
        image.setType("normal");
        image.setUrl(server.url() + "images/rings.jpg");
        Article article = new Article();
        article.setType("image_gallery");
        article.setNewsEntryId("g1");
        article.setImageList(java.util.Collections.singletonList(image));
        ArticleRepository.getInstance().openArticle(article, TabOpenSource.HomeFeed, 0, false);
        OmniBarSearchTest.settle();
        ImageGalleryFragment gallery = shown(browser, ImageGalleryFragment.class);
        // Waits until the first image is marked ready, so the share button acts on an image that
        // has been loaded.
        AppStart.idleUntil(() -> gallery.adapter.media.get(0).ready);
        gallery.getView().findViewById(R.id.share_button).performClick();
        // The dialog appears only after the download finishes, so it is polled for rather than
        // awaited with a single settle.
        AppStart.idleUntil(() -> shown(browser, ShareDialogFragment.class) != null);

        Intent sent = pickTarget(browser);
        assertEquals(target, sent.getComponent());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI, not a file URI, is what the target receives.
        assertEquals("content", stream.getScheme());
        // The download is stored under the app's files directory; its content equal to the served
        // body shows it was saved whole.
        java.io.File file = new java.io.File(browser.getFilesDir(), "images/.imageviewer/rings.jpg");
        assertEquals("rings", new String(java.nio.file.Files.readAllBytes(file.toPath())));
    }

    /** Android Beam: the browser hands the NFC adapter the current page's address to push. */
    @Test
    public void beamPushesThePageUrl() {
        // Declared before the browser starts, so an NFC adapter exists when the activity registers
        // its push callback.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/beamed")));
        // The callback is invoked directly with no NFC event; the first record is expected to
        // carry the page address as a URI.
        NdefMessage pushed = Shadows.shadowOf(NfcAdapter.getDefaultAdapter(browser)).getNdefPushMessageCallback().createNdefMessage(null);
        assertEquals("http://example.com/beamed", pushed.getRecords()[0].toUri().toString());
    }

    /** Text selected in the address field is shared through the app's share dialog: its Share sends the selection. */
    @Test
    public void selectedTextIsShared() throws Exception {
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/selected")));
        addTarget(browser, "org.example.notes", "text/plain");

        android.widget.EditText field = browser.barController.urlBarPresenter.urlField;
        field.setText("http://example.com/selected");
        field.setSelection(7, 18);
        // Calls the field's custom action-mode callback as the system would for the Share menu
        // item; true means the click was handled.
        assertEquals(true, field.getCustomSelectionActionModeCallback().onActionItemClicked(null,
                new org.robolectric.fakes.RoboMenuItem(android.R.id.shareText)));
        OmniBarSearchTest.settle();
        // Only the selected part is sent, not the whole address.
        assertEquals("example.com", pickTarget(browser).getStringExtra(Intent.EXTRA_TEXT));
    }
}
