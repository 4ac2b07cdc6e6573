/*
 * Supplies ViewPager pages as fragments. It keeps one live fragment per position in one list and
 * the saved instance state of destroyed pages in a parallel list, both indexed by page position
 * and padded with nulls. Page creation and destruction queue adds and removes on one shared
 * FragmentTransaction, opened lazily and committed and executed in finishUpdate, so each pager
 * update must end with finishUpdate. The primary page alone gets menu visibility and the
 * user-visible hint, and both lists round-trip through a Bundle on save and restore.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.app.FragmentManager;

public abstract class FragmentStatePagerAdapter extends PagerAdapter
{
	private FragmentTransaction currentTransaction = null;
	private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private Fragment currentPrimary = null;
	private final FragmentManager fragmentManager;

	public FragmentStatePagerAdapter(FragmentManager fm)
	{
		fragmentManager = fm;
	}

	/**
	 * Subclasses build a fresh fragment for a position; it is called only when no live fragment is
	 * cached there, and any saved state for that position is applied afterwards.
	 */
	public abstract Fragment getItem(int position);

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{
		// If an old fragment should be reused, return it
		if (fragments.size() > position)
		{
			// A cached non-null fragment is returned without touching the transaction, so a page
			// that is still alive is never added twice.
			Fragment f = fragments.get(position);
			if (f != null)
				return f;
		}

		// The transaction is shared with destroyItem and stays open until finishUpdate commits it.
		if (currentTransaction == null)
			currentTransaction = fragmentManager.beginTransaction();

		Fragment fragment = getItem(position);

		// Make sure that this fragment is initialized with old state
		if (savedStates.size() > position)
		{
			Fragment.SavedState fss = savedStates.get(position);
			// A null entry means the page was destroyed while not added, so it starts without
			// saved state.
			if (fss != null)
				fragment.setInitialSavedState(fss);
		}

		// Grow the list if necessary
		while (fragments.size() <= position)
			fragments.add(null);

		// New pages start with menus and the visibility hint off; setPrimaryItem turns them on
		// only for the current page.
		fragment.setMenuVisibility(false);
		fragment.setUserVisibleHint(false);
		fragments.set(position, fragment);
		// The add targets the container view's id and takes effect only when finishUpdate commits.
		currentTransaction.add(container.getId(), fragment);

		return fragment;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{
		Fragment fragment = (Fragment) object;
		if (currentTransaction == null)
			currentTransaction = fragmentManager.beginTransaction();
		// Pad with nulls so the set below works for any position; for example, destroying position
		// 3 with two saved states adds nulls at indexes 2 and 3, then sets index 3.
		while (savedStates.size() <= position)
			savedStates.add(null);
		// State is saved only for a fragment still added to the manager; otherwise null is stored
		// and the page later restarts fresh.
		final Fragment.SavedState state = fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null;
		savedStates.set(position, state);
		// Clearing the slot makes the next instantiateItem for this position build a new fragment
		// and feed it the state saved above.
		fragments.set(position, null);
		currentTransaction.remove(fragment);
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		Fragment fragment = (Fragment) object;
		// Flags change only when the primary page changes, so repeated calls with the same page do
		// nothing.
		if (fragment != currentPrimary)
		{
			if (currentPrimary != null)
			{
				currentPrimary.setMenuVisibility(false);
				currentPrimary.setUserVisibleHint(false);
			}
			if (fragment != null)
			{
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimary = fragment;
		}
	}

	@Override
	public final void finishUpdate(ViewGroup container)
	{
		if (currentTransaction != null)
		{
			// commitAllowingStateLoss lets the commit go through even after the host saved its
			// state, and executePendingTransactions applies it at once instead of on a later pass.
			currentTransaction.commitAllowingStateLoss();
			currentTransaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		// Matching on the fragment's root view lets the pager pair its child views with the
		// objects instantiateItem returned.
		return ((Fragment) object).getView() == view;
	}

	@Override
	public final Parcelable saveState()
	{
		Bundle state = null;
		// Saved states go in as one array under "states", and each live added fragment goes under
		// "f" plus its position, e.g. "f2" for page 2. An adapter with neither returns null.
		if (savedStates.size() > 0)
		{
			state = new Bundle();
			Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
			savedStates.toArray(fss);
			state.putParcelableArray("states", fss);
		}
		for (int i = 0; i < fragments.size(); i++)
		{
			Fragment f = fragments.get(i);
			if (f != null && f.isAdded())
			{
				if (state == null)
					state = new Bundle();
				String key = "f" + i;
				fragmentManager.putFragment(state, key, f);
			}
		}
		return state;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader)
	{
		// A null state leaves both lists as they are.
		if (state != null)
		{
			Bundle bundle = (Bundle) state;
			bundle.setClassLoader(loader);
			Parcelable[] fss = bundle.getParcelableArray("states");
			savedStates.clear();
			fragments.clear();
			if (fss != null)
			{
				for (int i = 0; i < fss.length; i++)
					savedStates.add((Fragment.SavedState) fss[i]);
			}
			Iterator<String> keys = bundle.keySet().iterator();
			while (keys.hasNext())
			{
				String key = keys.next();
				// Only the "f" keys written by saveState are parsed; the digits after the prefix
				// give the slot, so "f2" fills index 2 after padding with nulls.
				if (key.startsWith("f"))
				{
					int index = Integer.parseInt(key.substring(1));
					Fragment f = fragmentManager.getFragment(bundle, key);
					if (f != null)
					{
						while (fragments.size() <= index)
							fragments.add(null);
						// Restored fragments start with menus hidden; setPrimaryItem re-enables
						// the current one.
						f.setMenuVisibility(false);
						fragments.set(index, f);
					}
				}
			}
		}
	}
}
