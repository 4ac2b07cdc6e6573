/*
 * Checks two NewsFeedUtils helpers: formatCount, which shortens counts with K and M suffixes, and
 * getThumbnailUrl, which picks an address from a list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

public class NewsFeedUtilsTest {

    @Test
    public void countsAreShortenedFromAThousandOn() {
        assertEquals("999", NewsFeedUtils.formatCount(999));
        assertEquals("1K", NewsFeedUtils.formatCount(1000));
        // 1299 is expected as 1.2K, not 1.3K, so the fraction is cut rather than rounded; 3450000
        // giving 3.4M shows the same.
        assertEquals("1.2K", NewsFeedUtils.formatCount(1299));
        assertEquals("12K", NewsFeedUtils.formatCount(12999));
        assertEquals("3.4M", NewsFeedUtils.formatCount(3450000));
    }

    @Test
    public void thumbnailIsTheFirstNonEmptyAddress() {
        // Empty and null entries are both skipped. A list with nothing left, or no list at all,
        // gives null.
        assertEquals("b", NewsFeedUtils.getThumbnailUrl(Arrays.asList("", null, "b", "c")));
        assertNull(NewsFeedUtils.getThumbnailUrl(Arrays.asList("", null)));
        assertNull(NewsFeedUtils.getThumbnailUrl(null));
    }
}
