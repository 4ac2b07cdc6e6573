package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * SearchUrlTemplate is a representation of a valid url template.
 * There are 3 types of url.
 * <p/>
 * TemplateType.QUERY_KEY means exactly one query parameter has the "%s" placeholder as its value;
 * keyword is that parameter's name.
 * TemplateType.PATH means the placeholder is in the url path.
 * TemplateType.UNKNOWN means the placeholder is in neither place.
 * <p/>
 * A SearchUrlTemplate is immutable.
 */
public final class SearchUrlTemplate {
    public final URL url;
    public final int type;
    public final String keyword;
    private final Pattern pattern;

    /**
     * Returns null when UrlUtils.toUrl cannot turn the string into a URL.
     */
    public static SearchUrlTemplate parse(String aUrl) {
        SearchUrlTemplate template = null;
        // Example: "?q=+%s" becomes "?q=%s" before parsing.
        final String urlTemplate = aUrl.replace("+%s", "%s");

        URL url = UrlUtils.toUrl(urlTemplate);
        if (url != null) {
            Set<String> keywords;
            int type;
            boolean isGoogleSearch = TextUtils.equals(url.getProtocol(), "https") && url.getHost().contains("google");
            // For the https hosts matched above, a non-empty fragment is searched for the
            // placeholder instead of the query.
            String instantQuery = isGoogleSearch && !TextUtils.isEmpty(url.getRef()) ? url.getRef() : url.getQuery();
            keywords = UrlUtils.getQueryKeysWithValue(instantQuery, "%s");
            String keyword = null;

            // Zero keys, or two or more keys, with the placeholder fall through to the path check.
            if (keywords.size() == 1) {
                type = TemplateType.QUERY_KEY;
                keyword = keywords.iterator().next();
            } else {
                String path = url.getPath();
                boolean keywordInPath = path.contains("%s");
                if (keywordInPath) {
                    type = TemplateType.PATH;
                } else {
                    type = TemplateType.UNKNOWN;
                }
            }

            template = new SearchUrlTemplate(url, type, keyword);
        }

        return template;
    }

    private SearchUrlTemplate(URL url, int type, String keyword) {
        this.url = url;
        this.type = type;
        this.keyword = keyword;
        if (type == TemplateType.PATH) {
            // Example: the path "/search/%s" gives the pattern ^/search/([^/]*)$, which captures
            // one path segment.
            String pathRegExp = url.getPath().replace("%s", "([^/]*)");
            pattern = Pattern.compile("^" + pathRegExp + "$");
        } else {
            pattern = null;
        }
    }

}
