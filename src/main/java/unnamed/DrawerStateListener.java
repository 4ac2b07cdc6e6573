package unnamed;

/**
 * Forwards drawer open and close events to the controller.
 */
final class DrawerStateListener
    implements DrawerCallback
{
    final NavigationDrawerController controller;

    DrawerStateListener(NavigationDrawerController navigationdrawercontroller)
    {
        controller = navigationdrawercontroller;
    }

    @Override
    public final void onSlide(float f)
    {
    }

    @Override
    public final void onOpened()
    {
        controller.drawer.a(0);
        controller.updateHeader();
        // The account observer is added on open and removed on close, so account events reach the
        // controller only while the drawer is open.
        controller.accountManager.addObserver(controller);
    }

    @Override
    public final void onClosed()
    {
        ViewFinder.hideKeyboard(controller.drawer);
        controller.drawer.a(1);
        controller.accountManager.removeObserver(controller);
    }
}
