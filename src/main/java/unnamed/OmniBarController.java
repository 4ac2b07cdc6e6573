/*
 * UrlBarController variant that also holds the TabModel. It supplies OmniBarSecondaryController as
 * its focus handler and ButtonIconProvider as its delegate, and it tints every icon it loads with
 * a fixed color state list.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.opera.android.bar.OmniBar;

public final class OmniBarController extends UrlBarController {

    final TabModel tabs;

    @Override
    protected final OmniButtonController createFocusHandler() {
        return new OmniBarSecondaryController(this, (byte) 0);
    }

    public OmniBarController(OmniBar omniBar, SearchBridge searchBridge, TabModel tabs) {
        super(omniBar, searchBridge);
        this.tabs = tabs;
    }

    @Override
    protected final ToggleButtonController createDelegate() {
        return new ButtonIconProvider(this, (byte) 0);
    }

    @Override
    protected final Drawable getIcon(int attr) {
        // Each call loads a new drawable for the given resource and tints it with the color state
        // list at the fixed resource id.
        return DrawableUtils.tintDrawable(ResourceDrawables.getDrawable(this.bar.getContext(), attr), ResourceDrawables.getColorStateList(this.bar.getContext(), 2131558955));
    }
}
