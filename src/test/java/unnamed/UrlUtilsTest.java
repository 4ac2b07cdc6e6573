package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.opera.android.browser.Referrer;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.chromium.content_public.browser.LoadUrlParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @Test
    public void typedTextIsAnAddressOrASearch() {
        for (String url : new String[] {"example.com", " www.example.co.uk/a?b=c ", "http://x", "localhost:8080",
                "10.0.0.2/admin", "user@mail.example.org", "about:blank", "ftp://files.example.net"}) {
            assertTrue(url, UrlUtils.isUrlInput(url));
        }
        for (String text : new String[] {"", "hello world", "example", "example.", "foo.c0m", "a..b",
                "example.com:port", "1.2"}) {
            assertFalse(text, UrlUtils.isUrlInput(text));
        }
    }

    @Test
    public void internalAndAppLinksAreTold() {
        assertTrue(UrlUtils.isOperaUiUrl(UrlUtils.buildOperaUiUrl("dashboard")));
        assertEquals("dashboard", UrlUtils.getAuthority(UrlUtils.buildOperaUiUrl("dashboard")));
        assertFalse(UrlUtils.isOperaUiUrl("https://dashboard.example"));
        assertTrue(UrlUtils.isInternalUrl("chrome://version"));
        assertFalse(UrlUtils.isInternalUrl("example.com"));
        assertTrue(UrlUtils.isAppSchemeUrl("opera://dashboard/article?id=5"));
        assertEquals("dashboard/article?id=5", UrlUtils.stripAppScheme("opera://dashboard/article?id=5"));
        assertTrue(UrlUtils.isMarketUrl("market://details?id=a.b"));
        assertTrue(UrlUtils.isMarketUrl("https://play.google.com/store/apps/details?id=a.b"));
        assertFalse(UrlUtils.isMarketUrl("https://play.google.com/about"));
        assertTrue(UrlUtils.isHiddenDebugPage("chrome://crash"));
        assertFalse(UrlUtils.isHiddenDebugPage("https://crash"));
        assertTrue(UrlUtils.isLocalScheme("content://media/1"));
        assertFalse(UrlUtils.isLocalScheme("javascript:void(0)"));
    }

    @Test
    public void urlsAreFixedForOpeningAndShowing() {
        assertEquals("opera://about/", UrlUtils.chromeToOperaScheme("chrome://about/"));
        assertEquals("https://a.com", UrlUtils.chromeToOperaScheme("https://a.com"));
        assertEquals("http://m.a.com/x", UrlUtils.toGoogleSearchUrl("m.a.com/x"));
        assertEquals("https://a.com", UrlUtils.toGoogleSearchUrl("https://a.com"));
        assertEquals("a.com/x", UrlUtils.stripWwwPrefix("https://www.a.com/x"));
        assertEquals("a.com", UrlUtils.stripMobilePrefix("http://m.a.com/page"));
        assertEquals("http://u:***@a.com/p@q", UrlUtils.maskPassword("http://u:secret@a.com/p@q"));
        assertEquals("http://u@a.com/", UrlUtils.maskPassword("http://u@a.com/"));
        assertEquals("http://a.com/%20x%2Fy-\u00e9", UrlUtils.decodeSafeEscapes("http://a.com/%20%78%2Fy%2d%C3%A9"));
        assertEquals("http://a.com/%C3(", UrlUtils.decodeSafeEscapes("http://a.com/%C3("));
        assertNull(UrlUtils.toUrl("no scheme"));
    }

    @Test
    public void urlsAreTakenApartAndCompared() {
        String info = "dashboard/article?news_id=7&original_url=http%3A%2F%2Fa.com%2F%3Fq%3D1&empty";
        assertEquals("7", UrlUtils.getParameter(info, "news_id", false));
        assertEquals("http://a.com/?q=1", UrlUtils.getParameter(info, "original_url", true));
        assertEquals("", UrlUtils.getParameter(info, "empty", false));
        assertNull(UrlUtils.getParameter(info, "title", false));
        assertEquals(new LinkedHashSet<>(Arrays.asList("q", "p")),
                UrlUtils.getQueryKeysWithValue("q=%s&hl=en&p=%s", "%s"));
        assertEquals(Arrays.asList("a.com", "docs", "x"), Arrays.asList(UrlUtils.getPathSegments("http://a.com/docs/x?y=1")));
        assertEquals("", UrlUtils.getUriHost("not a url"));
        assertEquals("not a url", UrlUtils.getDisplayHost("not a url"));
        assertTrue(UrlUtils.urlsEqual("HTTP://A.com/", "http://a.com"));
        assertFalse(UrlUtils.urlsEqual("http://a.com/x", "http://a.com/X"));
        assertFalse(UrlUtils.urlsEqual(null, "http://a.com"));
    }

    @Test
    public void loadParamsTellHowThePageWasOpened() {
        LoadUrlParams typed = UrlUtils.toLoadUrlParams("http://a.com/", null, TabOpenSource.Typed);
        assertEquals("http://a.com/", typed.url);
        assertEquals(0x2000001, typed.transitionType);
        assertNull(typed.referrer);
        LoadUrlParams external = UrlUtils.toLoadUrlParams("http://a.com/",
                new Referrer("http://b.com/", ReferrerPolicy.ORIGIN), TabOpenSource.External);
        assertTrue((external.transitionType & 0x8000000) != 0);
        assertEquals("http://b.com/", external.referrer.getUrl());
        assertEquals(ReferrerPolicy.ORIGIN.ordinal(), external.referrer.getPolicy());
        assertNull(UrlUtils.toLoadUrlParams("", null, TabOpenSource.Link));
    }
}
