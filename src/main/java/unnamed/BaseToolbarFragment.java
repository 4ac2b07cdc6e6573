/*
 * A fragment base that inflates a fixed layout holding a toolbar and a content container, titles
 * the toolbar, and gives it a tinted back icon that pops the fragment back stack. A StackListener,
 * set directly or taken from the host activity, is told when the view is created and when it is
 * destroyed. Subclasses fill contentContainer, may override handleBack, canGoBack and
 * onContextAttached, and run at most one support action mode at a time through startActionMode and
 * finishActionMode. toolbar stays null until onCreateView runs, so the methods that use it need
 * the view created first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.opera.android.BrowserActivity;
import android.support.v7.view.ActionMode;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.app.FragmentManager;

public abstract class BaseToolbarFragment extends Fragment implements BackStackEntry {
    protected ActionMode actionMode;
    protected ViewGroup contentContainer;
    private final int layoutId = 2130903331;
    protected StackListener listener;
    /**
     * Every constructor path sets this to true, so the back icon is always installed.
     */
    private final boolean showNavigationIcon;
    protected Toolbar toolbar;
    private int titleRes;

    protected BaseToolbarFragment() {
        this(0);
    }

    protected BaseToolbarFragment(int titleRes) {
        this(titleRes, (byte) 0);
    }

    /**
     * The byte argument is ignored; it only sets this constructor apart from the public one.
     */
    private BaseToolbarFragment(int titleRes, byte b) {
        this.showNavigationIcon = true;
        this.titleRes = titleRes;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A title from the arguments overrides the constructor value; without one, it stays.
        if (getArguments() != null) {
            this.titleRes = getArguments().getInt("title", this.titleRes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The listener is told before the view is built. onDestroyView reports removal, so the two
        // calls pair up per view lifetime. A listener set before is kept; otherwise a screen of the
        // activity (not a page nested in another fragment) uses it when it implements StackListener.
        if (this.listener == null && getParentFragment() == null && getActivity() instanceof StackListener) {
            this.listener = (StackListener) getActivity();
        }
        if (this.listener != null) {
            this.listener.onEntryAdded(this);
        }
        // Inflated with attachToRoot false, so the fragment manager adds the returned view itself.
        View root = layoutInflater.inflate(this.layoutId, viewGroup, false);
        this.toolbar = (Toolbar) ViewFinder.findView(root, 2131493086);
        // A title of 0, the default, leaves the toolbar title untouched.
        if (this.titleRes > 0) {
            this.toolbar.setTitle(this.titleRes);
        }
        if (this.showNavigationIcon) {
            this.toolbar.setNavigationOnClickListener(new BackClickListener(this));
            Context context = this.toolbar.getContext();
            // The icon is tinted with a colour resolved from the theme's secondary text colour
            // attribute, using the toolbar's own context so its theme applies.
            Drawable drawableCopy = DrawableUtils.tintDrawable(ResourceDrawables.getDrawable(context, 2130837588), AppInfo.resolveColor(context, android.R.attr.textColorSecondary, 2131558539));
            // Auto-mirroring flips the arrow in right-to-left layouts.
            DrawableCompat.setAutoMirrored(drawableCopy, true);
            this.toolbar.setNavigationIcon(drawableCopy);
        }
        this.contentContainer = (ViewGroup) ViewFinder.findView(root, 2131493064);
        return root;
    }

    @Override
    public void onDestroyView() {
        if (this.listener != null) {
            this.listener.onEntryRemoved(this);
        }
        ViewFinder.releaseWindow(getActivity().getWindow());
        super.onDestroyView();
    }

    /**
     * The base version ignores the flag and pops one back stack entry; subclasses can override it
     * to act differently.
     */
    public void handleBack(boolean b) {
        popFragment();
    }

    public final void setListener(StackListener stackListener) {
        this.listener = stackListener;
    }

    /**
     * The argument goes to tintDrawableColor as the tint; the toolbar must already exist, so call
     * this only after onCreateView.
     */
    public final void setNavigationIconRes(int i) {
        Drawable drawableCopy = DrawableUtils.tintDrawableColor(ResourceDrawables.getDrawable(getContext(), 2130837588), i);
        DrawableCompat.setAutoMirrored(drawableCopy, true);
        this.toolbar.setNavigationIcon(drawableCopy);
    }

    @Override
    public final void activate() {
        // Activating this entry runs the same back handling as the icon, but with true.
        handleBack(true);
    }

    @Override
    public final void deactivate() {
        // Popup menus are closed only when no action mode is running; the toolbar must exist here
        // too.
        if (this.actionMode == null) {
            this.toolbar.dismissPopupMenus();
        }
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // transit and nextAnim are ignored; the enter or exit animation is chosen by the enter
        // flag alone, decelerating on enter and accelerating on exit.
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), enter ? 2130968597 : 2130968598);
        loadAnimation.setInterpolator(enter ? Interpolators.DECELERATE : Interpolators.ACCELERATE);
        return loadAnimation;
    }

    /**
     * Both attach overloads forward to onContextAttached, so subclasses override a single hook.
     * The base onAttach(Context) calls onAttach(Activity) when there is a host activity, so the
     * Context overload forwards only when there is none, and the hook runs once per attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onContextAttached(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() == null) {
            onContextAttached(context);
        }
    }

    public void onContextAttached(Context context) {
    }

    public void popFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        // Without a fragment manager, for example when detached, nothing is popped.
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    protected final void popAllFragments() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // The count is read once, and each popBackStack call only queues a pop, so the loop
            // queues one pop for every entry present now; with 3 entries, 3 pops are queued.
            int backStackCount = fragmentManager.getBackStackEntryCount();
            for (int i = 0; i < backStackCount; i++) {
                fragmentManager.popBackStack();
            }
        }
    }

    /** Returns true only when a new action mode was started by this call. */
    protected final boolean startActionMode(ActionMode.Callback actionModeCallback) {
        boolean started = false;
        // While a mode is active the new callback is ignored and false is returned; the field
        // stays null if the activity declines to start a mode.
        if (this.actionMode == null) {
            this.actionMode = BrowserActivity.getInstance(getActivity()).startSupportActionMode(actionModeCallback);
            started = this.actionMode != null;
        }
        return started;
    }

    protected final void finishActionMode() {
        if (this.actionMode != null) {
            this.actionMode.finish();
            // Clearing the field lets the next startActionMode start a new mode.
            this.actionMode = null;
        }
    }

    protected final void hideToolbar() {
        // Before onCreateView has set the toolbar, this does nothing.
        if (this.toolbar != null) {
            this.toolbar.setVisibility(View.GONE);
        }
    }
}
