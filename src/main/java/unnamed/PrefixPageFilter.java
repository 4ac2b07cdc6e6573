/*
 * Decides whether a favorite's lower-cased name starts with a lower-cased typed prefix, in one of
 * several URL forms. Saved pages are rejected outright when includePages is false.
 */
package unnamed;

import android.text.TextUtils;

public final class PrefixPageFilter implements PageFilter {
    final String prefix;
    final boolean includePages;

    public PrefixPageFilter(String prefix, boolean includePages) {
        this.prefix = prefix.toLowerCase();
        this.includePages = includePages;
    }

    @Override
    public final boolean matches(FavoriteItem page) {
        boolean matches = true;
        if (!this.includePages && page instanceof SavedPageItem) {
            matches = false;
        } else {
            String lowered = page.getName().toLowerCase();
            // Three forms are tried in order. The full name is tried when the prefix itself is an
            // http or ftp URL. The name without its http scheme is tried when the prefix starts
            // with "www". Then the name without a www prefix is tried.
            if ((!UrlUtils.isHttpOrFtp(this.prefix) || !lowered.startsWith(this.prefix)) && (!this.prefix.startsWith("www") || !UrlUtils.stripHttpScheme(lowered).startsWith(this.prefix))) {
                String withoutWww = UrlUtils.stripWwwPrefix(lowered);
                if (TextUtils.isEmpty(withoutWww) || !withoutWww.startsWith(this.prefix)) {
                    // Prefixes of three or more characters may also match the start of any path
                    // segment after the first. For example, "new" matches a segment "news";
                    // shorter prefixes never reach this check.
                    if (this.prefix.length() >= 3) {
                        String[] segments = UrlUtils.getPathSegments(lowered);

                        for (int i = 1; i < segments.length; ++i) {
                            if (segments[i].startsWith(this.prefix)) {
                                return matches;
                            }
                        }
                    }

                    matches = false;
                }
            }

        }

        return matches;
    }
}
