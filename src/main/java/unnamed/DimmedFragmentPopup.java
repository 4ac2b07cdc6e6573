/*
 * Shows a fragment as a popup above a dim layer. attachTo finds the Dimmer in the root view and
 * adds this popup as a dim layer. refresh adds the fragment to a container in a back-stack
 * transaction, and dismiss pops that entry, removes the dim layer, then runs the base dismissal; a
 * tap on the dim area dismisses. dismiss uses the dimmer found by attachTo, so attachTo must run
 * first, and the context must be a FragmentActivity.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.opera.android.Dimmer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

public final class DimmedFragmentPopup extends PopupLayout
    implements DimOwner
{

    /**
     * Found from the view this popup is attached to, so it belongs to this popup's own view tree.
     */
    private Dimmer dimmer;
    private Fragment fragment;
    private boolean dismissible;

    private DimmedFragmentPopup(Context context)
    {
        super(context);
    }

    /**
     * Stores the fragment, marks the popup dismissible and sets its content layout.
     */
    public static DimmedFragmentPopup create(Context context, Fragment fragment)
    {
        DimmedFragmentPopup popup = new DimmedFragmentPopup(context);
        popup.fragment = fragment;
        popup.dismissible = true;
        int resId = 0x7f030149;
        popup.setContentLayout(resId);
        return popup;
    }

    @Override
    public final void attachTo(ViewGroup viewGroup)
    {
        if (dimmer == null)
        {
            // Looked up once; later attachTo calls reuse the same dimmer.
            dimmer = (Dimmer)viewGroup.getRootView().findViewById(0x7f0c0337);
        }
        int dimOpacity = dimmer.defaultAlpha;
        int duration = 200;
        // Dims at the dimmer's default alpha over 200 ms.
        dimmer.addDimLayer(this, dimOpacity, duration);
    }

    @Override
    public final void refresh()
    {
        FragmentActivity activity = (FragmentActivity)getContext();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        int containerViewId = 0x7f0c039c;
        fragmentTransaction.add(containerViewId, fragment);
        String tag = null;
        // An unnamed back-stack entry, so the popBackStackImmediate in dismiss undoes this
        // transaction when nothing was pushed after it.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public final void dismiss()
    {
        FragmentActivity activity = (FragmentActivity)getContext();
        // Runs synchronously, so the fragment is gone before the dim layer is removed.
        activity.getSupportFragmentManager().popBackStackImmediate();
        dimmer.removeDimLayer(this);
        super.dismiss();
    }

    @Override
    public final boolean isFullWidth()
    {
        // Returns the dismissible flag, which create sets to true.
        return dismissible;
    }

    @Override
    public final void updateAnchorRect()
    {
    }

    @Override
    public final void onDimmerClick()
    {
        dismiss();
    }

    @Override
    public final boolean usesExactHeight()
    {
        return true;
    }
}
