/*
 * Backs a pager with fragments tagged by container id and position. instantiateItem and
 * destroyItem queue adds, attaches and detaches on one lazily started transaction, which
 * finishUpdate commits at once. setPrimaryItem moves menu visibility and the user-visible hint to
 * the current page. Because pages are only detached, their fragments stay in the manager and are
 * found again by tag.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.app.FragmentManager;

/**
 * Pager adapter that represents each page as a {@link Fragment} kept in the fragment manager.
 * Pages that go away are detached rather than removed, and no state is saved.
 *
 * <p>Subclasses only need to implement {@link #createFragment(int position)}.
 */
public abstract class TabFragmentAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * This is non-null from the first item call of an update until finishUpdate commits it.
     */
    private FragmentTransaction transaction = null;
    /**
     * This is the only fragment whose menu visibility and user-visible hint are set to true.
     */
    private Fragment currentPrimary = null;

    /** Returns a new Fragment to be displayed at <var>position</var>. */
    public abstract Fragment createFragment(int position);

    public TabFragmentAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = fragmentManager.beginTransaction();

        // Do we already have this tab?
        long fragmentId = position;
        // The tag depends only on container and position, so the fragment a position finds is the
        // one created for that position before.
        String tag = makeFragmentTag(container.getId(), fragmentId);
        Fragment result = fragmentManager.findFragmentByTag(tag);
        if (result != null) {
            transaction.attach(result);
        } else {
            result = createFragment(position);
            transaction.add(container.getId(), result, makeFragmentTag(container.getId(), fragmentId));
        }
        // New or reattached pages start hidden, and setPrimaryItem reveals the current one.
        if (result != currentPrimary) {
            result.setMenuVisibility(false);
            result.setUserVisibleHint(false);
        }

        return result;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = fragmentManager.beginTransaction();
        // Detaching keeps the fragment in the manager, so instantiateItem can find it by tag
        // later.
        transaction.detach((Fragment) object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                currentPrimary.setMenuVisibility(false);
                currentPrimary.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimary = fragment;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // This applies the queued changes synchronously and does not throw if the activity's
            // state is already saved. executePendingTransactions then runs any other queued
            // transactions.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final Parcelable saveState() {
        // No page state is saved, so restoreState has nothing to restore.
        return null;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {}

    private static String makeFragmentTag(int viewId, long id) {
        // For example, container 7 and position 2 give "android:switcher:7:2".
        return "android:switcher:" + viewId + ":" + id;
    }
}
