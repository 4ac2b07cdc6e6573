/*
 * Feeds SnowJsonParser.parseJson a response with two results and checks each site's address and
 * badge images. The first result takes its address from "url" and a relative image resolved
 * against the headers' img_base_url. The second has only "id", an empty "img" url and an "imgs"
 * list whose first entry has no url.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The top-site grid's answer from the suggestion server. */
@RunWith(RobolectricTestRunner.class)
public class SnowJsonParserTest {

    @Test
    public void sitesGetTheirImagesResolvedAgainstTheBase() throws Exception {
        List<TopSite> sites = SnowJsonParser.parseJson("{\"headers\":{\"img_base_url\":\"http://img.test/i\"},"
                + "\"results\":[{\"url\":\"http://a.test/\",\"score\":2,\"title\":\"A\","
                + "\"img\":{\"url\":\"a.png\",\"sizes\":\"120x80\"}},"
                + "{\"id\":\"http://b.test/\",\"title\":\"B\",\"img\":{\"url\":\"\"},"
                + "\"imgs\":[{\"sizes\":\"1x1\"},{\"url\":\"http://cdn.test/b.png\",\"o_width\":64,\"o_height\":32}]}]}");

        assertEquals(2, sites.size());
        assertEquals("http://a.test/", sites.get(0).url.toString());
        SnowSiteTag a = sites.get(0).badges.iterator().next();
        assertEquals("http://img.test/i/a.png", a.url.toString());
        // The "sizes" value "120x80" gives width 120 and height 80.
        assertEquals(120, a.width);
        assertEquals(80, a.height);
        assertEquals("http://b.test/", sites.get(1).url.toString());
        List<SnowSiteTag> b = new ArrayList<>(sites.get(1).badges);
        // Neither the empty "img" url nor the url-less "imgs" entry yields a badge; only the cdn
        // image does, with its width taken from o_width.
        assertEquals(1, b.size());
        assertEquals("http://cdn.test/b.png", b.get(0).url.toString());
        assertEquals(64, b.get(0).width);
    }
}
