/*
 * Static URL conversions for the browser; @Keep stops code shrinkers from removing or renaming the
 * annotated methods. Each method asks UrlMangler first and falls back when it returns null. The
 * formatting fallbacks run on the external form of the URL through native methods.
 */
package com.opera.android.browser;

import android.net.Uri;

import unnamed.EngineSource;
import android.support.annotation.Keep;
import unnamed.LazyDecodedString;
import unnamed.SearchEngineEntry;

public class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * With no mangled form, only a URL whose scheme is exactly "chrome" is rewritten, becoming the
     * same URL under the opera scheme with host and path kept. Any other URL is returned as
     * Uri.parse renders it, and the scheme check is case-sensitive.
     */
    @Keep
    public static String getRendererUrl(String urlString) {
        String renderer = UrlMangler.getRendererUrl(urlString);
        if (renderer == null) {
            Uri parsedUri = Uri.parse(urlString);
            renderer = "chrome".equals(parsedUri.getScheme())
                    ? parsedUri.buildUpon().scheme("opera").build().toString()
                    : parsedUri.toString();
        }
        return renderer;
    }

    @Keep
    public static String getExternalUrl(String url) {
        String result = UrlMangler.getExternalUrl(url);
        return result == null ? getRendererUrl(url) : result;
    }

    @Keep
    public static String getDisplayString(final String url) {
        String displayString = UrlMangler.getDisplayString(url);
        if (displayString == null) {
            displayString = nativeFormatDisplayString(getExternalUrl(url));
        }

        return displayString;
    }

    @Keep
    public static String getEditableString(final String url) {
        return nativeFormatEditableString(getExternalUrl(url));
    }

    @Keep
    public static String getHostString(final String url) {
        return nativeFormatHostString(getExternalUrl(url));
    }

    /**
     * Returns null when UrlMangler has no search template; otherwise the entry carries the mangled
     * display string, wrapped by LazyDecodedString.of, with INTERNAL as its source.
     */
    public static SearchEngineEntry getSearchEngine(String url) {
        String template = UrlMangler.getSearchTemplate(url);
        return template == null
                ? null
                : SearchEngineEntry.create(
                    template,
                    LazyDecodedString.of(UrlMangler.getDisplayString(url)),
                    EngineSource.INTERNAL
                );
    }

    private static native String nativeFormatDisplayString(String url);
    private static native String nativeFormatEditableString(String url);
    private static native String nativeFormatHostString(String url);
}
