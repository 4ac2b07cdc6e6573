package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class AppInfo2Test {

    @Test
    public void countsAreShortenedFromAThousandOn() {
        assertEquals("999", AppInfo2.formatCount(999));
        assertEquals("1K", AppInfo2.formatCount(1000));
        assertEquals("1.2K", AppInfo2.formatCount(1299));
        assertEquals("12K", AppInfo2.formatCount(12999));
        assertEquals("3.4M", AppInfo2.formatCount(3450000));
    }

    @Test
    public void thumbnailIsTheFirstNonEmptyAddress() {
        assertEquals("b", AppInfo2.getThumbnailUrl(Arrays.asList("", null, "b", "c")));
        assertNull(AppInfo2.getThumbnailUrl(Arrays.asList("", null)));
        assertNull(AppInfo2.getThumbnailUrl(null));
    }
}
