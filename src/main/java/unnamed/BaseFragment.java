/*
 * A fragment whose view is inflated by an ItemViewBuilder from a layout, optionally with a
 * labelled item whose action arrow closes it. When not standalone, it reports itself to a
 * StackListener as its view is created and destroyed; the listener is taken from the hosting
 * activity if none was set. Closing goes through popFragment: a standalone fragment removes itself
 * with a transaction, and any other pops the back stack.
 */
package unnamed;

import com.opera.android.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentManager;

/**
 * A default fragment for use with the stack.
 */
@Deprecated
public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        BackStackEntry {

    /**
     * Null when built with createItem false, so every method that touches the item checks for it
     * first.
     */
    protected final ItemView itemView;
    protected final ItemViewBuilder builder;
    /**
     * When true, the fragment is not reported to the stack listener and closes by removal instead
     * of a back stack pop.
     */
    public boolean standalone;
    /** Set when the fragment is shown in place of a dialog (ActivityDialog). */
    public boolean dialogMode;
    StackListener stackListener;
    protected View rootView;
    protected ViewGroup contentContainer;

    protected BaseFragment() {
        // The default chain uses the item_list layout and label id 0, creates an item and makes it
        // clickable.
        this(0);
    }

    protected BaseFragment(int itemLabelResId) {
        this(R.layout.item_list, itemLabelResId);
    }

    protected BaseFragment(int layout, int itemLabelResId) {
        this(layout, itemLabelResId, true);
    }

    /**
     * This form always creates the item; only the four-argument form can skip it.
     */
    protected BaseFragment(int layout, int itemLabelResId, boolean clickable) {
        this(layout, itemLabelResId, true, clickable);
    }

    protected BaseFragment(int layout, int itemLabelResId, boolean createItem,
            boolean clickable) {
        builder = ItemViewBuilder.create(layout);
        if (createItem) {
            builder.withItem(itemLabelResId, this, clickable);
            itemView = builder.item;
        } else {
            itemView = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A listener assigned earlier from within the package is kept, and the activity is used
        // only as a fallback.
        if (stackListener == null && getActivity() instanceof StackListener) {
            stackListener = (StackListener) getActivity();
        }

        if (!standalone && stackListener != null) {
            stackListener.onEntryAdded(this);
        }
        rootView = builder.inflate(inflater, container);
        // Null when the layout has no view with id content_container.
        contentContainer = (ViewGroup) rootView.findViewById(R.id.content_container);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closes only when an item exists and its action control was clicked.
        if (isItemAttached() && id == R.id.actionbar_arrow) {
            close(false);
        }
    }

    @Override
    public void onDestroyView() {
        if (!standalone && stackListener != null) {
            stackListener.onEntryRemoved(this);
        }
        // getActivity must still return an activity here, because its window is reset before the
        // superclass tears down the view.
        builder.release();
        rootView = null;
        ViewFinder.resetWindow(getActivity().getWindow());
        super.onDestroyView();
    }

    /**
     * The animate flag is ignored, so true and false pop the same way.
     */
    public void close(boolean animate) {
        popFragment();
    }

    /**
     * Apply the default text to the item view.
     */
    protected final void setDefaultText() {
        if (isItemAttached()) {
            itemView.setText(R.string.wip_text_work_in_progress);
        }
    }

    /**
     * Set custom text on the title view.
     *
     * @param text Text to be set on the title view.
     */
    protected final void setTitle(String text) {
        if (isItemAttached()) {
            itemView.getTextView().setText(text);
        }
    }

    @Override
    public final void activate() {
        close(true);
    }

    @Override
    public final void deactivate() {
    }

    @Override
    public final boolean canGoBack() {
        return false;
    }

    public void popFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            if (standalone) {
                fragmentManager.beginTransaction().remove(this).commit();
                // Running pending transactions makes the removal take effect before this method
                // returns.
                fragmentManager.executePendingTransactions();
            } else {
                // Pops whatever entry is on top of the back stack. With no fragment manager, as
                // when the fragment is not attached, nothing happens.
                fragmentManager.popBackStackImmediate();
            }
        }
    }

    private boolean isItemAttached() {
        return itemView != null;
    }
}
