package unnamed;

import android.net.Uri;

/**
 * An image of a suggested site from the suggestion server: where a click on it leads (may be
 * null), the image URL, its size and its checksum.
 */
public final class SnowSiteTag {
    public final Uri link;
    public final Uri url;
    public final int width;
    public final int height;
    public final String checksum;

    public SnowSiteTag(Uri link, Uri url, int width, int height, String checksum) {
        this.link = link;
        this.url = url;
        this.width = width;
        this.height = height;
        this.checksum = checksum;
    }
}
