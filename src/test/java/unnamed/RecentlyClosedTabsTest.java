package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recently closed tabs outlive the process: the first ten with an address come back. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyClosedTabsTest {

    @Test
    public void savedTabsComeBackInOrderUpToTen() {
        Context context = RuntimeEnvironment.getApplication();
        RecentlyClosedTabs closed = new RecentlyClosedTabs(context);
        closed.tabs.add(new ClosedTab("Blank", ""));
        for (int i = 1; i <= 11; i++) {
            closed.tabs.add(new ClosedTab("Page " + i, "http://example.com/" + i));
        }
        closed.save();

        List<String> urls = new ArrayList<>();
        for (ClosedTab tab : new RecentlyClosedTabs(context).tabs) {
            urls.add(tab.title + " " + tab.url);
        }
        assertEquals(9, urls.size());
        assertEquals("Page 1 http://example.com/1", urls.get(0));
        assertEquals("Page 9 http://example.com/9", urls.get(8));
    }
}
