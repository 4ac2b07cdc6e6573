/*
 * Describes a request to open a URL in a new tab; applyCategory copies the URL as intent data and
 * the referrer, origin, background flag, incognito flag and placement as extras.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.opera.android.browser.Referrer;

public final class NewTabAction extends BaseIntentHandler {
    private String url = null;
    public boolean background = false;
    public TabOpenSource origin = TabOpenSource.Link;
    /**
     * Integer.MIN_VALUE is the default when no placement is chosen, and it is sent in the extra
     * unchanged.
     */
    public int placement = Integer.MIN_VALUE;
    public Referrer referrer = null;
    public boolean incognito = false;

    public NewTabAction(String url) {
        this.url = url;
    }

    @Override
    public final void applyCategory(Intent intent) {
        super.applyCategory(intent);
        intent.setData(Uri.parse(this.url));
        intent.putExtra("org.opera.browser.new_tab_referrer", this.referrer);
        intent.putExtra("org.opera.browser.new_tab_origin", this.origin);
        // The background flag is stored under the disposition key.
        intent.putExtra("org.opera.browser.new_tab_disposition", this.background);
        intent.putExtra("org.opera.browser.new_tab_incognito", this.incognito);
        intent.putExtra("org.opera.browser.new_tab_placement", this.placement);
    }
}
