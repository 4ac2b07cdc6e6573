/*
 * Drives the navigation drawer's account area. A header button switches the panel between the menu
 * and account contents, the header shows the active account's name and avatar, and account events
 * move the panel. setMode swaps the fragment in one container, records the mode and redraws the
 * header. DrawerStateListener uses this class's drawer, account manager and updateHeader, and
 * registers it as account observer only while the drawer is open.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;

public final class NavigationDrawerController
    implements android.view.View.OnClickListener, Dismissable, AccountObserver
{
    /**
     * Null until the first setMode; null counts as not DEFAULT, so the first header click goes to
     * DEFAULT and the header shows the non-DEFAULT icon.
     */
    private AccountPanelMode mode;
    private final CompressionStats tabModel;
    private FragmentManager fragmentManager;
    DrawerLayout drawer;
    private StylingTextView title;
    private AvatarImageTarget avatar;
    final DrawerLayout.DrawerListener drawerListener = new DrawerStateListener(this);
    AccountManager accountManager;

    public NavigationDrawerController(DrawerLayout drawerLayout, FragmentManager fragmentManager, CompressionStats tabModel)
    {
        this.tabModel = tabModel;
        this.fragmentManager = fragmentManager;
        drawer = drawerLayout;
        drawer.addDrawerListener(drawerListener);
        // Locked closed here as on close; unlocked on open.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ViewFinder.findView(drawer, 2131493475).setOnClickListener(this);
        title = (StylingTextView)ViewFinder.findView(drawer, 2131493476);
        avatar = new DrawerAvatarLoader(this, (ImageView)ViewFinder.findView(drawer, 2131493477));
        accountManager = AppServices.getAccountManager();
    }

    /**
     * Replaces the panel content for the given mode. When noBackStack is true, the transaction is
     * kept off the back stack.
     */
    final void setMode(AccountPanelMode accountPanelMode, boolean noBackStack)
    {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (noBackStack)
        {
            fragmentTransaction.disallowAddToBackStack();
        }
        switch (accountPanelMode)
        {
        case DEFAULT:
            // All three modes replace the same container, so only one panel is attached at a time.
            fragmentTransaction.replace(2131493198, new MoreMenuFragment(this, tabModel));
            break;

        case ACCOUNTS:
            fragmentTransaction.replace(2131493198, new DrawerAccountsPanel(drawer));
            break;

        case LOGIN_METHOD_CHOICE:
            ConnectedAccountsFragment connectedAccountsFragment = ConnectedAccountsFragment.newInstance(false);
            connectedAccountsFragment.listener = this;
            fragmentTransaction.replace(2131493198, connectedAccountsFragment);
            break;

        default:
            break;
        }
        // The mode is set before updateHeader so the header icon matches the new panel.
        mode = accountPanelMode;
        fragmentTransaction.commit();
        updateHeader();
    }

    public final boolean isOpen()
    {
        return drawer.isDrawerOpen(8388611);
    }

    @Override
    public final void dismiss()
    {
        drawer.closeDrawer(8388611);
    }

    @Override
    public final void onClick(View view)
    {
headerClick:
        {
            switch (view.getId())
            {
            default:
                break headerClick;

            case 2131493475: 
                // Any mode other than DEFAULT goes back to DEFAULT; from DEFAULT it goes to
                // ACCOUNTS if signed in, else LOGIN_METHOD_CHOICE, kept off the back stack.
                setMode(mode != AccountPanelMode.DEFAULT ? AccountPanelMode.DEFAULT : AccountPanelMode.resolveMode(accountManager), true);
                break;
            }
            // Other ids break out of the labelled block first, so the keyboard is hidden only
            // after a header click.
            ViewFinder.hideKeyboard(drawer);
        }
    }

    @Override
    public final void onSignInStarted()
    {
        // The header is drawn once with the old mode, then again by setMode after the menu panel
        // is shown.
        updateHeader();
        setMode(AccountPanelMode.DEFAULT, true);
    }

    @Override
    public final void onSignedIn(AuthProvider authProvider)
    {
        setMode(AccountPanelMode.resolveMode(accountManager), true);
    }

    @Override
    public final void onSignInFailed()
    {
        dismiss();
    }

    @Override
    public final void onSignOut()
    {
    }

    final void updateHeader()
    {
        Context context = drawer.getContext();
        AuthProvider authProvider = accountManager.getActiveProvider();
        StylingTextView stylingTextView = title;
        String s;
        // With no active provider, the header shows a fixed string resource instead of an account
        // name.
        if (authProvider != null)
        {
            s = authProvider.getAccountName();
        } else
        {
            s = context.getString(2131296927);
        }
        stylingTextView.setText(s);
        // The icon depends on whether the menu panel is shown and is tinted with the theme's
        // primary text color.
        title.setDrawables(null, DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(context, mode == AccountPanelMode.DEFAULT ? 2130837820 : 2130837827), AppInfo.getThemeColor(context, android.R.attr.textColorPrimary, 2131558538)), true);
        avatar.load(authProvider);
    }
}
