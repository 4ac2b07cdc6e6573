/*
 * Turns a remote top-sites JSON response into TopSite objects, each carrying a URL, score, title
 * and image tags. parseJson reads the image base URL from headers and walks results. parseImage
 * resolves each image's link and address against that base, and parseSize reads dimension strings.
 * Bad single entries or images are skipped, while a missing headers or results block fails the
 * whole parse.
 */
package unnamed;

import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SnowJsonParser implements ByteParser<List<TopSite>> {
    private static final String logTag = SnowJsonParser.class.getSimpleName();

    @Override
    public final List<TopSite> parse(byte[] bytes) throws IOException {
        return SnowJsonParser.parseBytes(bytes);
    }

    private static List<TopSite> parseBytes(byte[] buffer) throws IOException {
        try {
            // Bytes are decoded with the platform default charset. A JSONException is rethrown as
            // IOException, so callers see only the ByteParser error type.
            return SnowJsonParser.parseJson(new String(buffer));
        } catch (JSONException ignored) {
            throw new IOException(ignored);
        }
    }

    public static List<TopSite> parseJson(String buffer) throws JSONException {
        List<TopSite> topSites = new ArrayList<>();
        JSONObject root = new JSONObject(buffer);
        Uri baseUrl = Uri.parse(root.getJSONObject("headers").getString("img_base_url"));
        JSONArray urls = root.getJSONArray("results");
        // getJSONObject sits outside the try, so a non-object entry in results aborts the parse
        // instead of being skipped.
        for (int i = 0; i < urls.length(); ++i) {
            JSONObject siteObj = urls.getJSONObject(i);
            try {
                // The link comes from url, falling back to id, and the empty string is parsed when
                // both are absent. A missing score becomes NaN and a missing title becomes the
                // empty string.
                Uri url = Uri.parse(siteObj.optString("url", siteObj.optString("id")));
                double score = siteObj.optDouble("score");
                String displayType = siteObj.optString("title");
                SnowSiteTag image;
                Collection<SnowSiteTag> badges = Collections.emptyList();
                // A single img wins. If its url is empty, parseImage returns null and imgs is
                // tried instead. A JSONException from img drops the whole site in the catch below.
                if (siteObj.has("img") && (image = parseImage(siteObj.getJSONObject("img"), baseUrl)) != null) {
                    badges = Collections.singletonList(image);
                } else if (siteObj.has("imgs")) {
                    badges = parseImages(siteObj.getJSONArray("imgs"), baseUrl);
                }
                topSites.add(new TopSite(url, score, displayType, badges));
            } catch (JSONException ignored) {
            }
        }
        return topSites;
    }

    private static Collection<SnowSiteTag> parseImages(JSONArray src, Uri baseUrl) throws JSONException {
        Collection<SnowSiteTag> result = new ArrayList<>();
        for (int i = 0; i < src.length(); ++i) {
            // A non-object item throws out to parseJson, which then drops the whole site.
            JSONObject item = src.getJSONObject(i);
            try {
                SnowSiteTag image = parseImage(item, baseUrl);
                if (image != null) {
                    result.add(image);
                }
            } catch (JSONException imageData) {
            }
        }
        return result;
    }

    private static SnowSiteTag parseImage(JSONObject imageData, Uri baseUrl) throws JSONException {
        Point size;
        Uri messageLink;
        Uri checkUrl;
        String checksum;
        // A missing url throws, which drops the image; an empty url returns null.
        String rawUrl = imageData.getString("url");
        if (TextUtils.isEmpty(rawUrl)) {
            return null;
        }
        // The size comes from o_width and o_height together, otherwise from the sizes string,
        // otherwise it is 0x0.
        if (imageData.has("o_width") && imageData.has("o_height")) {
            int width = imageData.getInt("o_width");
            int height = imageData.getInt("o_height");
            size = new Point(width, height);
        } else {
            if (imageData.has("sizes")) {
                size = SnowJsonParser.parseSize(imageData.getString("sizes"));
            } else size = new Point(0, 0);
        }
        // The checksum prefers o_md5, then md5, then the empty string.
        checksum = imageData.optString("o_md5", imageData.optString("md5"));
        Uri fallbackUrl = Uri.parse("https://suggestions.example");
        // A scheme-less o_url borrows the fallback's scheme. It also takes the fallback's
        // authority when it has no host. So "/a.png" gains both, while "//cdn/a.png" keeps its
        // host and only gains the scheme.
        if (imageData.has("o_url")) {
            checkUrl = Uri.parse(imageData.getString("o_url"));
            if (TextUtils.isEmpty(checkUrl.getScheme())) {
                Uri.Builder uriBuilder = checkUrl.buildUpon();
                uriBuilder.scheme(fallbackUrl.getScheme());
                if (TextUtils.isEmpty(checkUrl.getHost())) {
                    uriBuilder.authority(fallbackUrl.getAuthority());
                }
                checkUrl = uriBuilder.build();
                messageLink = checkUrl;
            } else {
                messageLink = checkUrl;
            }
        } else {
            messageLink = null;
        }
        Uri validBaseUrl = baseUrl != null ? baseUrl : fallbackUrl;
        checkUrl = Uri.parse(rawUrl);
        // A relative url such as "a.png" is appended as a path segment to img_base_url; a url with
        // a scheme is used as it is.
        Uri imageUrl = TextUtils.isEmpty(checkUrl.getScheme()) ? validBaseUrl.buildUpon().appendPath(rawUrl).build() : checkUrl;
        return new SnowSiteTag(messageLink, imageUrl, size.x, size.y, checksum);
    }

    // Parses "W*H" or "WxH"; anything else yields 0x0.
    private static Point parseSize(String size) {
        // The star separator is tried before x. So "64x48" parses to 64 by 48, while "64 x 48"
        // fails parseInt and yields 0x0.
        int separatorIndex = size.indexOf(42);
        Point result;
        if (separatorIndex < 0) {
            separatorIndex = size.indexOf(120);
        }
        if (separatorIndex < 0) {
            result = new Point(0, 0);
        } else {
            try {
                int x = Integer.parseInt(size.substring(0, separatorIndex));
                int y = Integer.parseInt(size.substring(separatorIndex + 1));
                result = new Point(x, y);
            } catch (NumberFormatException e) {
                result = new Point(0, 0);
            }
        }
        return result;
    }
}
