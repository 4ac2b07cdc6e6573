package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.R;
import com.squareup.otto.Subscribe;

/** Reading list (jobs 12.1-12.2): a page saved as the menu does, listed, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class ReadingListTest {
    final List<String> opened = new ArrayList<>();

    @Subscribe
    public void onOpen(NavigationParams2 params) {
        opened.add(params.url);
    }

    private static void settle(ReadingListFragment fragment, int count) throws InterruptedException {
        // The repository works on the storage executor and answers on the main thread.
        for (int i = 0; i < 100 && fragment.adapter.items.size() != count; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedPageIsListedOpenedAndDeleted() throws Exception {
        OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();
        ((FavoritesManager) AppServices.getSavedPages()).onAttach(app);
        WebContents page = new WebContents();
        page.getNavigationController().a(new LoadUrlParams("http://page.example/a"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getServiceHandle().savePageToFile(page, "http://page.example/a", "Page A"));

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        ReadingListFragment fragment = new ReadingListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(fragment, 1);
        ReadingItem item = fragment.adapter.items.get(0);
        assertEquals("Page A", item.title);
        assertTrue(new File(item.getContentPath()).isFile());

        EventBus.register(this);
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        EventBus.unregister(this);
        assertEquals(1, opened.size());

        // The undo bar's timeout hands the removed rows to the adapter, which deletes them.
        List<ReadingItem> removed = new ArrayList<>(fragment.adapter.items);
        fragment.adapter.onDeleted(removed);
        fragment.onChanged();
        settle(fragment, 0);
        assertEquals(0, fragment.adapter.items.size());
    }

    @Test
    public void pageSavedFromTheBrowserMenuIsInTheReadingList() throws Exception {
        BrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_VIEW, Uri.parse("http://page.example/b")));
        browser.mainMenu.onMenuItemClick(new RoboMenuItem(2131494009)); // "add to reading list"
        List<ReadingItem> saved = new ArrayList<>();
        ((OperaApplication) browser.getApplication()).getTaskScheduler().loadItems(saved::addAll, 8);
        for (int i = 0; i < 100 && saved.isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("http://page.example/b", saved.get(0).url);
        OmniBarSearchTest.finishAll();
    }
}
