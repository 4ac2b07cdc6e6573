/*
 * Works out a background colour, a foreground colour and one display letter for a URL, using the
 * colour table that SyncPagerFragment loads.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.op.GURL;
import com.opera.android.op.OpURLColorTable;

import java.util.Locale;

public final class UrlColorInfo {
    public int backgroundColor;
    public int foregroundColor;
    public String letter;

    public final void updateFromUrl(String url) {
        // The letter comes from the URL with the mobile prefix stripped, while the colour lookup
        // uses the URL as given.
        String stripped = UrlUtils.stripMobilePrefix(url);
        OpURLColorTable.ColorResult result = SyncPagerFragment.colorTable.LookupColorForUrl(new GURL(url));
        int background = (int) result.getBackground_color();
        int foreground = (int) result.getForeground_color();
        // Whenever the table's background is anything other than -1, the two colours trade places
        // before they are stored.
        if (background != -1) {
            int tmp = background;
            background = foreground;
            foreground = tmp;
        }
        backgroundColor = background;
        foregroundColor = foreground;
        // Upper-cased in the default locale. A URL that is empty after stripping shows "-".
        letter = TextUtils.isEmpty(stripped) ? "-" : stripped.substring(0, 1).toUpperCase(Locale.getDefault());
    }
}
