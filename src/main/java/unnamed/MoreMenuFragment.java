/*
 * Drawer panel of shortcuts: each of six buttons closes the drawer and then posts a navigation or
 * settings event on the EventBus. Five post a FragmentNavigation with a new fragment, and the
 * sixth posts ShowSettingsEvent. It relies on the NavigationDrawerController from the two-argument
 * constructor.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MoreMenuFragment extends Fragment
    implements android.view.View.OnClickListener
{

    private final NavigationDrawerController controller;
    private final CompressionStats tabs;

    /**
     * Used by the system to re-create the panel; without its drawer controller it removes itself in
     * onCreateView.
     */
    public MoreMenuFragment()
    {
        this(null, null);
    }

    public MoreMenuFragment(NavigationDrawerController navigationDrawerController, CompressionStats tabs)
    {
        controller = navigationDrawerController;
        this.tabs = tabs;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        if (controller == null)
        {
            getFragmentManager().beginTransaction().remove(this).commit();
            // Returning null leaves the fragment without a view; the removal commits
            // asynchronously.
            return null;
        }
        View view = layoutInflater.inflate(2130903212, viewGroup, false);
        ViewFinder.findView(view, 2131493478).setOnClickListener(this);
        ViewFinder.findView(view, 2131493479).setOnClickListener(this);
        ViewFinder.findView(view, 2131493481).setOnClickListener(this);
        ViewFinder.findView(view, 2131493480).setOnClickListener(this);
        ViewFinder.findView(view, 2131493482).setOnClickListener(this);
        ViewFinder.findView(view, 2131493483).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view)
    {
        // The drawer closes for every click, including ids not in the switch, before any event is
        // posted.
        controller.dismiss();
        switch (view.getId())
        {
        default:
            return;

        case 2131493478: 
            EventBus.post(new FragmentNavigation(new BookmarksFragment()));
            return;

        case 2131493479: 
            EventBus.post(new FragmentNavigation(new ReadingListFragment()));
            return;

        case 2131493480: 
            // Downloads is the one destination posted with a tag name and a true flag.
            EventBus.post(new FragmentNavigation(new DownloadsFragment(), "DownloadsFragment", true));
            return;

        case 2131493481: 
            EventBus.post(new FragmentNavigation(new HistoryFragment()));
            return;

        case 2131493482: 
            // Only the permission settings screen receives the CompressionStats given to this
            // fragment.
            EventBus.post(new FragmentNavigation(new PermissionSettingsFragment(tabs)));
            return;

        case 2131493483: 
            EventBus.post(new ShowSettingsEvent());
            break;
        }
    }
}
