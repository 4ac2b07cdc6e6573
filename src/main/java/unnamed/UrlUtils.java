package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.chromium.content_public.browser.LoadUrlParams;

import com.opera.android.browser.Referrer;

/**
 * URL helpers: classifying typed text and URLs, taking URLs apart and making them readable.
 */
public final class UrlUtils {
    /** The scheme of the app's own UI pages, such as operaui://dashboard. */
    static final String OPERA_UI_SCHEME = "operaui";
    /** The scheme of links into the app's destinations, such as opera://bookmarks. */
    static final String APP_SCHEME = "opera";

    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*");
    private static final Pattern IPV4 = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");
    private static final Pattern HOST_LABEL = Pattern.compile("^[\\p{L}\\p{N}]([\\p{L}\\p{N}-]*[\\p{L}\\p{N}])?$");
    /** Chromium's debug pages, which crash or hang the renderer. */
    private static final Set<String> DEBUG_HOSTS = new LinkedHashSet<>(java.util.Arrays.asList(
            "crash", "kill", "hang", "shorthang", "gpucrash", "gpuhang", "inducebrowsercrashforrealz"));

    private UrlUtils() {
    }

    // --- Classifying ---

    /**
     * Whether typed text is meant as an address rather than a search: one word that has a scheme,
     * or is localhost, an IPv4 address or a dotted host name whose last label is letters only.
     */
    public static boolean isUrlInput(String text) {
        String s = text.trim();
        if (s.isEmpty() || s.matches(".*\\s.*")) {
            return false;
        }
        String lower = s.toLowerCase(Locale.US);
        if (SCHEME.matcher(s).matches() || lower.startsWith("about:") || lower.startsWith("javascript:")
                || lower.startsWith("data:")) {
            return true;
        }
        String host = lower.split("[/?#]", 2)[0];
        host = host.substring(host.lastIndexOf('@') + 1);
        int colon = host.lastIndexOf(':');
        if (colon >= 0) {
            String port = host.substring(colon + 1);
            if (port.isEmpty() || !port.matches("\\d+")) {
                return false;
            }
            host = host.substring(0, colon);
        }
        if (host.equals("localhost") || IPV4.matcher(host).matches()) {
            return true;
        }
        String[] labels = host.split("\\.", -1);
        if (labels.length < 2) {
            return false;
        }
        for (String label : labels) {
            if (!HOST_LABEL.matcher(label).matches()) {
                return false;
            }
        }
        return labels[labels.length - 1].matches("\\p{L}{2,}|xn--[a-z0-9-]+");
    }

    public static boolean isHttpOrFtp(String url) {
        String lower = url.toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("ftp://");
    }

    /** Whether the URL's target can be saved: a network scheme or a local one. */
    public static boolean isLocalScheme(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(Locale.US)) {
            case "http":
            case "https":
            case "ftp":
            case "file":
            case "content":
            case "data":
                return true;
            default:
                return false;
        }
    }

    public static boolean isOperaUiUrl(String url) {
        return url != null && isOperaUiUri(Uri.parse(url));
    }

    public static boolean isOperaUiUri(Uri uri) {
        return OPERA_UI_SCHEME.equalsIgnoreCase(uri.getScheme());
    }

    /** The app's own pages and the engine's internal ones, which are never searched for. */
    public static boolean isInternalUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        return scheme.equals(OPERA_UI_SCHEME) || scheme.equals(APP_SCHEME) || scheme.equals("chrome")
                || scheme.equals("about") || scheme.equals("opera-internal");
    }

    public static boolean isHiddenDebugPage(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return (APP_SCHEME.equalsIgnoreCase(scheme) || "chrome".equalsIgnoreCase(scheme))
                && uri.getHost() != null && DEBUG_HOSTS.contains(uri.getHost().toLowerCase(Locale.US));
    }

    public static boolean isAppSchemeUrl(String url) {
        return url.toLowerCase(Locale.US).startsWith(APP_SCHEME + "://");
    }

    /** The destination of an app link: "opera://history" gives "history". */
    public static String stripAppScheme(String url) {
        return url.substring(APP_SCHEME.length() + 3);
    }

    /** A link to an app store page: the market scheme, or a store page on play.google.com. */
    public static boolean isMarketUrl(String url) {
        Uri uri = Uri.parse(url);
        return "market".equalsIgnoreCase(uri.getScheme())
                || ("play.google.com".equalsIgnoreCase(uri.getHost()) && uri.getPath() != null
                        && uri.getPath().startsWith("/store"));
    }

    // --- Building and converting ---

    public static String buildOperaUiUrl(String page) {
        return OPERA_UI_SCHEME + "://" + page;
    }

    /** Engine pages use the app's scheme: chrome://about/ becomes opera://about/. */
    public static String chromeToOperaScheme(String url) {
        if (url != null && url.regionMatches(true, 0, "chrome://", 0, 9)) {
            return APP_SCHEME + url.substring(6);
        }
        return url;
    }

    /** Gives an address without a scheme the http scheme, so that it can be opened. */
    public static String toGoogleSearchUrl(String url) {
        return SCHEME.matcher(url).matches() ? url : "http://" + url;
    }

    /**
     * What the engine needs to load the URL: the page transition that tells how it was opened and
     * the referrer. Null for an empty URL, which loads nothing.
     */
    public static LoadUrlParams toLoadUrlParams(String url, Referrer referrer, TabOpenSource source) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The engine's page transitions: LINK 0, TYPED 1, AUTO_BOOKMARK 2, GENERATED 5, RELOAD 8,
        // with the qualifiers FROM_ADDRESS_BAR 0x2000000 and FROM_API 0x8000000.
        int transition;
        switch (source) {
            case Typed:
                transition = 1 | 0x2000000;
                break;
            case SearchQuery:
            case GlobalSearch:
                transition = 5 | 0x2000000;
                break;
            case History:
            case SavedPage:
            case Favorite:
            case Bookmark:
            case SyncedFavorite:
            case SyncedTab:
            case ReadingList:
                transition = 2;
                break;
            case Reload:
                transition = 8;
                break;
            case External:
                transition = 0x8000000;
                break;
            default:
                transition = 0;
                break;
        }
        LoadUrlParams params = new LoadUrlParams(url, transition);
        if (referrer != null) {
            params.referrer = new org.chromium.content_public.common.Referrer(referrer.url, referrer.policy.ordinal());
        }
        return params;
    }

    /** The URL, or null when it is not one. */
    public static URL toUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    public static UrlConnectionWrapper openConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        return connection instanceof HttpURLConnection
                ? new HttpUrlConnectionWrapper((HttpURLConnection) connection)
                : new UrlConnectionWrapper(connection);
    }

    // --- Taking apart ---

    /** The URL's host, or "" when it has none. */
    public static String getUriHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** The host to show for a URL: its host, or the URL itself when it has none. */
    public static String getDisplayHost(String url) {
        String host = getUriHost(url);
        return host.isEmpty() ? url : host;
    }

    public static String getAuthority(String url) {
        return Uri.parse(url).getAuthority();
    }

    /** The parts of an address between slashes after its scheme: host first, then the path. */
    public static String[] getPathSegments(String url) {
        String rest = url.split("[?#]", 2)[0];
        int scheme = rest.indexOf("://");
        return (scheme >= 0 ? rest.substring(scheme + 3) : rest).split("/");
    }

    /**
     * The value of the key in a query ("a=1&b=2", or a URL with one), or null when absent. With
     * decode the value is URL-decoded.
     */
    public static String getParameter(String query, String key, boolean decode) {
        if (query == null) {
            return null;
        }
        int start = query.indexOf('?');
        for (String pair : query.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                if (decode) {
                    try {
                        value = URLDecoder.decode(value, "UTF-8");
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        return value;
                    }
                }
                return value;
            }
        }
        return null;
    }

    public static String getQueryParameter(Uri uri, String key) {
        return uri.isHierarchical() ? uri.getQueryParameter(key) : null;
    }

    /** The keys in the query whose value is exactly the given one, in query order. */
    public static Set<String> getQueryKeysWithValue(String query, String value) {
        Set<String> keys = new LinkedHashSet<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(eq + 1).equals(value)) {
                    keys.add(pair.substring(0, eq));
                }
            }
        }
        return keys;
    }

    /** Two URLs are equal when they differ only in the case of scheme and host, or a final slash. */
    public static boolean urlsEqual(String a, String b) {
        if (a == null || b == null) {
            return a == b;
        }
        return normalize(a).equals(normalize(b));
    }

    private static String normalize(String url) {
        Uri uri = Uri.parse(url.trim());
        if (uri.getScheme() != null) {
            uri = uri.buildUpon().scheme(uri.getScheme().toLowerCase(Locale.US)).build();
        }
        if (uri.isHierarchical() && uri.getEncodedAuthority() != null) {
            uri = uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US)).build();
        }
        String s = uri.toString();
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    // --- Making readable ---

    public static String stripHttpScheme(String url) {
        String lower = url.toLowerCase(Locale.US);
        if (lower.startsWith("http://")) {
            return url.substring(7);
        }
        return lower.startsWith("https://") ? url.substring(8) : url;
    }

    /** The address without its http scheme and a leading "www.": http://www.a.com/ gives a.com/. */
    public static String stripWwwPrefix(String url) {
        if (url == null) {
            return null;
        }
        String s = stripHttpScheme(url);
        return s.regionMatches(true, 0, "www.", 0, 4) ? s.substring(4) : s;
    }

    /** Removes the first of the prefixes that the text starts with, ignoring case. */
    public static String stripPrefix(String text, String[] prefixes) {
        for (String prefix : prefixes) {
            if (text.regionMatches(true, 0, prefix, 0, prefix.length())) {
                return text.substring(prefix.length());
            }
        }
        return text;
    }

    /** The host without "www.", "m." or "mobile."; the whole URL when it has no host. */
    public static String stripMobilePrefix(String url) {
        return stripPrefix(getDisplayHost(url), new String[] {"www.", "m.", "mobile."});
    }

    /** Hides the password of a URL's user info: http://u:secret@a.com gives http://u:***@a.com. */
    public static String maskPassword(String url) {
        if (url == null) {
            return null;
        }
        int scheme = url.indexOf("://");
        int start = scheme < 0 ? 0 : scheme + 3;
        int end = url.length();
        for (char c : new char[] {'/', '?', '#'}) {
            int i = url.indexOf(c, start);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        int at = url.lastIndexOf('@', end - 1);
        int colon = at < start ? -1 : url.indexOf(':', start);
        if (colon < 0 || colon > at) {
            return url;
        }
        return url.substring(0, colon + 1) + "***" + url.substring(at);
    }

    /**
     * Decodes the %-escapes that are safe to show: letters, digits and "-._~", and characters
     * outside ASCII that are not spaces or controls. Others, and invalid UTF-8, stay escaped.
     */
    public static String decodeSafeEscapes(String url) {
        if (url == null || url.indexOf('%') < 0) {
            return url;
        }
        StringBuilder out = new StringBuilder(url.length());
        int i = 0;
        while (i < url.length()) {
            int runEnd = i;
            while (runEnd + 2 < url.length() && url.charAt(runEnd) == '%'
                    && isHex(url.charAt(runEnd + 1)) && isHex(url.charAt(runEnd + 2))) {
                runEnd += 3;
            }
            if (runEnd == i) {
                out.append(url.charAt(i++));
                continue;
            }
            String run = url.substring(i, runEnd);
            byte[] bytes = new byte[run.length() / 3];
            for (int b = 0; b < bytes.length; b++) {
                bytes[b] = (byte) Integer.parseInt(run.substring(b * 3 + 1, b * 3 + 3), 16);
            }
            try {
                CharBuffer chars = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes));
                String decoded = chars.toString();
                for (int c = 0; c < decoded.length(); ) {
                    int cp = decoded.codePointAt(c);
                    String ch = new String(Character.toChars(cp));
                    out.append(isSafe(cp) ? ch : escape(ch));
                    c += Character.charCount(cp);
                }
            } catch (CharacterCodingException e) {
                out.append(run);
            }
            i = runEnd;
        }
        return out.toString();
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    private static boolean isSafe(int cp) {
        if (cp < 0x80) {
            return Character.isLetterOrDigit(cp) || "-._~".indexOf(cp) >= 0;
        }
        return !Character.isWhitespace(cp) && !Character.isSpaceChar(cp) && !Character.isISOControl(cp)
                && Character.getType(cp) != Character.FORMAT;
    }

    private static String escape(String ch) {
        StringBuilder sb = new StringBuilder();
        for (byte b : ch.getBytes(StandardCharsets.UTF_8)) {
            sb.append('%').append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
