/*
 * Login fragment that NavigationDrawerController places in the drawer for ACCOUNTS mode; it keeps
 * the DrawerLayout so that opening a URL can shut the drawer first.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;

public final class DrawerAccountsPanel extends LoginFragment
{

    private final DrawerLayout drawer;

    public DrawerAccountsPanel(DrawerLayout drawerLayout)
    {
        drawer = drawerLayout;
    }

    @Override
    public final void openUrl(String url)
    {
        // The drawers close before the URL is opened.
        drawer.closeDrawers();
        super.openUrl(url);
    }
}
