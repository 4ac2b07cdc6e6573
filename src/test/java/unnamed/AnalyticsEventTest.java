/*
 * Round-trips a built CustomEvent through a Parcel and checks that the name, time and data come
 * back equal, with values held as strings and null values dropped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Parcel;

import com.opera.android.analytics.CustomEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventTest {

    @Test
    public void builtEventCrossesToTheServiceWhole() {
        CustomEvent event = AnalyticsEvent.create("tab").put("action", "open").put("position", 3)
                .put("categories", null).build();
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // Rewinds to the start, because writing leaves the position at the end, where a read would
        // find nothing.
        parcel.setDataPosition(0);
        CustomEvent read = (CustomEvent) CustomEvent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("tab", read.name);
        assertEquals(event.time, read.time);
        assertEquals("3", read.data.get("position"));
        assertEquals(event.data, read.data);
        assertFalse(read.data.containsKey("categories"));
    }
}
