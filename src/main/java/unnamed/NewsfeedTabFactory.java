/*
 * Page provider registered under the name "message". It creates one NewsfeedTab on the first
 * request and returns that same tab for every later URI, so only the first URI becomes the tab's
 * tag.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.support.v4.app.FragmentManager;

public final class NewsfeedTabFactory implements PageProvider {
    private LayoutInflater inflater;
    private NewsfeedTabsPage page;
    private NewsfeedTab tab;

    public NewsfeedTabFactory(FragmentManager fragmentManager, LayoutInflater inflater) {
        this.inflater = inflater;
        page = new NewsfeedTabsPage(fragmentManager);
    }

    @Override
    public final Page getPage(Uri uri) {
        if (tab == null) {
            tab = new NewsfeedTab(uri.toString(), inflater, page);
        }
        return tab;
    }

    @Override
    public final String getName() {
        return "message";
    }
}
