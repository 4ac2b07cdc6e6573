/*
 * Ties the drawer's lock mode and account observation to its open state; the slide and
 * state-change callbacks do nothing.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerStateListener
    implements DrawerLayout.DrawerListener
{
    final NavigationDrawerController controller;

    DrawerStateListener(NavigationDrawerController navigationDrawerController)
    {
        controller = navigationDrawerController;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset)
    {
    }

    @Override
    public final void onDrawerOpened(View drawerView)
    {
        // Unlocking lets the user drag the drawer while it is open; the controller's constructor
        // and onDrawerClosed keep it locked closed otherwise.
        controller.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        controller.updateHeader();
        controller.accountManager.addObserver(controller);
    }

    @Override
    public final void onDrawerClosed(View drawerView)
    {
        ViewFinder.hideKeyboard(controller.drawer);
        controller.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // This pairs with addObserver in onDrawerOpened, so account events reach the controller
        // only while the drawer is open.
        controller.accountManager.removeObserver(controller);
    }

    @Override
    public final void onDrawerStateChanged(int newState)
    {
    }
}
