/*
 * Reads back the parts of opera-internal URLs such as those built by UrlMangler$Builder. Each
 * getter parses the string with Uri and returns null when the scheme is anything else, so callers
 * can pass any URL. isMangled returns false in that case instead.
 */
package com.opera.android.browser;

import android.net.Uri;

import android.support.annotation.Keep;

/**
 * Reads the parts of "opera-internal" urls.
 */
public class UrlMangler {
    private UrlMangler() { }

    @Keep
    public static boolean isMangled(String url) {
        // The scheme comparison is exact and case-sensitive, so OPERA-INTERNAL does not match.
        return "opera-internal".equals(Uri.parse(url).getScheme());
    }

    @Keep
    static String getAuthority(String url) {
        Uri uri = Uri.parse(url);
        if ("opera-internal".equals(uri.getScheme())) {
            return uri.getAuthority();
        } else {
            return null;
        }
    }

    @Keep
    static String getPath(String url) {
        Uri uri = Uri.parse(url);
        if ("opera-internal".equals(uri.getScheme())) {
            return uri.getPath();
        } else {
            return null;
        }
    }

    @Keep
    static String getRendererUrl(String url) {
        return getInternalParameter(url, "url");
    }

    @Keep
    static String getDisplayString(String url) {
        return getInternalParameter(url, "display_string");
    }

    @Keep
    public static String getExternalUrl(String url) {
        return getInternalParameter(url, "external_url");
    }

    @Keep
    static String getFile(String url) {
        return getInternalParameter(url, "file");
    }

    @Keep
    static String getSearchTemplate(String url) {
        return getInternalParameter(url, "search_template");
    }

    private static String getInternalParameter(String url, String name) {
        Uri uri = Uri.parse(url);
        if ("opera-internal".equals(uri.getScheme())) {
            // Returns the first decoded value for the name, or null when the parameter is absent.
            // For example, getFile on a URL built without file gives null.
            return uri.getQueryParameter(name);
        } else {
            return null;
        }
    }
}
