package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Recording visits: a tab's navigation goes into history (its page view reaching the stats: AnalyticsServiceTest). */
@RunWith(RobolectricTestRunner.class)
public class VisitRecordingTest {
    @Test
    public void navigatingATabRecordsAVisitThatHistoryShows() throws Exception {
        AppStart.servers();
        BaseBrowserActivity browser = OmniBarSearchTest.startBrowser(new Intent(Intent.ACTION_MAIN));
        browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://visited.example/page")));
        OmniBarSearchTest.settle();
        browser.onNewIntent(new Intent("ACTION_DESTINATION_VIEW").putExtra("DESTINATION_VIEW", DestinationView.HISTORY));
        OmniBarSearchTest.settle();

        HistoryAdapter adapter = ((HistoryFragment) browser.getSupportFragmentManager().findFragmentById(2131493113)).adapter;
        assertEquals("http://visited.example/page", ((HistoryEntryItem) adapter.getRow(1)).url);
        OmniBarSearchTest.finishAll();
    }
}
