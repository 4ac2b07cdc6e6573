/*
 * Converts feed keys to and from URIs: buildUri puts the feed type, key and sanitized title into
 * the type, code and title query parameters under the given scheme and authority, and fromUri
 * reads type and code back, ignoring title.
 */
package unnamed;

import android.net.Uri;

public final class ShareUriCodec {
    public final String scheme;
    public final String authority;

    public static FeedKey fromUri(Uri params) {
        String extra = params.getQueryParameter("type");
        String urlExtra = params.getQueryParameter("code");
        FeedKind type = FeedKind.fromLabel(extra);
        return new FeedKey(type, urlExtra);
    }

    public ShareUriCodec(String scheme, String authority) {
        this.scheme = scheme;
        this.authority = authority;
    }

    public final Uri buildUri(FeedKey feedKey, String title) {
        return (new Uri.Builder()).scheme(this.scheme).authority(this.authority).appendQueryParameter("type", feedKey.type.toString()).appendQueryParameter("code", feedKey.key).appendQueryParameter("title", AppInfo.sanitize(title)).build();
    }
}
