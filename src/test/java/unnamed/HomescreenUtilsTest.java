/*
 * Checks three static helpers of HomescreenUtils on fixed inputs: host label counting, the
 * all-permissions-granted test and clean-up of pasted search text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HomescreenUtilsTest {

    @Test
    public void hostLabelsAreCounted() {
        assertEquals(3, HomescreenUtils.countLabels("www.example.com"));
        // The trailing dot adds no label, so "example.com." counts 2.
        assertEquals(2, HomescreenUtils.countLabels("example.com."));
        assertEquals(0, HomescreenUtils.countLabels(""));
    }

    @Test
    public void permissionsCountAsGrantedOnlyWhenAllAre() {
        assertTrue(HomescreenUtils.allGranted(new int[] { 0, 0 }));
        assertFalse(HomescreenUtils.allGranted(new int[] { 0, -1 }));
        // An empty result array counts as not granted, so at least one entry is needed.
        assertFalse(HomescreenUtils.allGranted(new int[0]));
    }

    @Test
    public void pastedQueriesLoseLineBreaksAndLeadingSpace() {
        // Leading spaces go, each \n or \r\n becomes one space and the trailing space stays: "
        // a\nb\r\nc " gives "a b c ".
        assertEquals("a b c ", HomescreenUtils.normalizeQuery("  a\nb\r\nc "));
    }
}
