package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.opera.android.R;
import com.opera.android.op.ShadowOpJNI;

/** History (jobs 10.1-10.2): the history screen over the engine's visits, deleting and clearing. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Test
    public void visitsShowByDayAndHostAndAreDeletedAndCleared() {
        ShadowOpJNI.reset();
        long now = System.currentTimeMillis();
        ShadowOpJNI.addVisit("http://a.example/one", "One", now - 3000);
        ShadowOpJNI.addVisit("http://a.example/two", "Two", now - 2000);
        ShadowOpJNI.addVisit("http://b.example/", "B", now - 1000);
        ShadowOpJNI.addVisit("http://old.example/", "Old", now - 3L * 24 * 3600 * 1000);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        HistoryFragment fragment = new HistoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        HistoryAdapter adapter = fragment.adapter;
        assertEquals(5, adapter.getCount());
        assertEquals(adapter.todayLabel, ((HistoryHeaderItem) adapter.getRow(0)).title);
        assertEquals("b.example", adapter.getRow(1).getKey());
        HistoryGroup group = (HistoryGroup) adapter.getRow(2);
        assertEquals(2, group.children.size());
        assertTrue(adapter.getRow(3) instanceof HistoryHeaderItem);
        assertEquals("old.example", adapter.getRow(4).getKey());

        // The entry menu's "remove" deletes the row's URL.
        adapter.getRow(1).delete();
        assertEquals(4, adapter.getCount());

        // The confirmed "remove all" posts the event that the browser's event handler serves.
        EventHandler handler = new EventHandler(null, (byte) 0);
        EventBus.register(handler);
        EventBus.post(new ClearHistoryEvent());
        EventBus.unregister(handler);
        assertEquals(0, adapter.getCount());
    }
}
