package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import stubs.server.Services;

/** The article image gallery of the classic layout: its bar's Save and Share, and a picture the server no longer has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen drawn as a device does
public class ImageGalleryTest {
    private static Services services;

    @BeforeClass
    public static void servers() throws Exception {
        System.setProperty("server.social", "false"); // the classic layout's news pager
        services = AppStart.servers();
    }

    @After
    public void finish() {
        OmniBarSearchTest.finishAll();
    }

    /**
     * The World tab's gallery card opens the gallery. Its first picture is gone from the server (404): the page says so and
     * Save and Share stay disabled. Put back, a tap on the words loads it: then Save saves it and Share offers the share sheet.
     */
    @Test
    public void saveAndShareWorkOnceThePictureHasLoaded() throws Exception {
        services.news.removedMedia.add("13-1.png");
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        Shadows.shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName photos = new ComponentName("org.example.photos", "org.example.photos.Share");
        ShadowPackageManager packages = Shadows.shadowOf(browser.getPackageManager());
        packages.addActivityIfNotPresent(photos);
        IntentFilter images = new IntentFilter(Intent.ACTION_SEND);
        images.addDataType("image/*");
        packages.addIntentFilterForActivity(photos, images);
        ImageGalleryFragment gallery = openGallery(browser);
        String words = "Could not load the picture. Tap to try again.";
        AppStart.idleUntil(() -> shownText(gallery.getView(), words) != null);
        OmniBarSearchTest.settle();
        View save = gallery.getView().findViewById(R.id.download_button), share = gallery.getView().findViewById(R.id.share_button);
        assertFalse(save.isEnabled() || share.isEnabled());

        services.news.removedMedia.remove("13-1.png");
        SettingsScreenTest.tap(shownText(gallery.getView(), words));
        AppStart.idleUntil(() -> gallery.adapter.media.get(0).ready);
        OmniBarSearchTest.settle();
        assertTrue(save.isEnabled() && share.isEnabled());
        SettingsScreenTest.tap(save);
        java.io.File saved = new java.io.File(Environment.getExternalStorageDirectory(), "opera/13-1.png");
        AppStart.idleUntil(saved::exists);
        try (java.io.InputStream served = new java.net.URL(services.server.url() + "media/13-1.png").openStream()) {
            assertArrayEquals(served.readAllBytes(), java.nio.file.Files.readAllBytes(saved.toPath()));
        }
        SettingsScreenTest.tap(share);
        AppStart.idleUntil(() -> ShareDialogTest.shown(browser, ShareDialogFragment.class) != null);
        assertNotNull(ShareDialogTest.shown(browser, ShareDialogFragment.class));
    }

    /** Opens the gallery by taps: the World tab in the category strip, then its gallery card. */
    static ImageGalleryFragment openGallery(BaseBrowserActivity browser) {
        View screen = browser.getWindow().getDecorView();
        View world = (View) shownText(screen, "World").getParent(); // its tab in the category strip, scrolled into sight as a drag does
        browser.findViewById(R.id.feed_page_tab_layout).scrollTo(world.getLeft(), 0);
        SettingsScreenTest.tap(world);
        AppStart.idleUntil(() -> shownText(screen, "Harbour festival in pictures") != null);
        assertTrue(BrowserMenuTest.showsOnScreen(shownText(screen, "Harbour festival in pictures"))); // drawn, the feed's page slides in
        SettingsScreenTest.tap(shownText(screen, "Harbour festival in pictures"));
        return ShareDialogTest.shown(browser, ImageGalleryFragment.class);
    }

    /** The shown text view with this text, or null. */
    private static View shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
