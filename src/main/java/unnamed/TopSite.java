package unnamed;

import android.net.Uri;

import java.util.Collection;

/**
 * A top site entry.
 */
final class TopSite {
    /**
     * Url of the site.
     */
    public final Uri url;
    /**
     * The score of the site.
     */
    public final double score;
    /**
     * Name of the site.
     */
    public final String title;
    /**
     * Collection of SnowSiteTags.
     */
    public final Collection<SnowSiteTag> badges;

    /**
     * Fields are assigned as given. badges keeps the caller's collection, so later changes to it
     * show here.
     */
    public TopSite(Uri url, double score, String title, Collection<SnowSiteTag> badges) {
        this.url = url;
        this.score = score;
        this.title = title;
        this.badges = badges;
    }
}
