/*
 * Looks up background and foreground colours for a URL in the UrlColorTable and stores them as
 * ints.
 */
package unnamed;

import com.opera.android.op.GURL;
import com.opera.android.op.OpURLColorTable;

public final class UrlColors {
    public final int backgroundColor;
    public final int foregroundColor;

    public UrlColors(String url) {
        OpURLColorTable.ColorResult color = UrlColorTable.getInstance().LookupColorForUrl(new GURL(url));
        long background = color.getBackground_color();
        long foreground = color.getForeground_color();
        // When the background is anything but -1, the two colours are swapped before being stored.
        if (background != -1) {
            long temp = foreground;
            foreground = background;
            background = temp;
        }
        // The long-to-int cast keeps the low 32 bits of each value.
        this.backgroundColor = (int) background;
        this.foregroundColor = (int) foreground;
    }
}
