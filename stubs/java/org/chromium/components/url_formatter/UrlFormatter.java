// Stand-in for the web engine's URL fixer (org.chromium.components.url_formatter): gives a
// scheme-less text "http://", and null for text that is no URL.
package org.chromium.components.url_formatter;

import android.net.Uri;

public class UrlFormatter {
    public static String fixupUrl(String text) {
        if (text == null) return null;
        String s = text.trim();
        if (s.isEmpty() || s.contains(" ")) return null;
        if (Uri.parse(s).getScheme() == null) s = "http://" + s;
        return Uri.parse(s).getHost() == null && !s.startsWith("file:") && !s.startsWith("about:") ? null : s;
    }
}
