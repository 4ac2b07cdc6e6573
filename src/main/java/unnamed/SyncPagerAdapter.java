/*
 * Builds ViewPager pages for a SyncPagerFragment's items and leaves page layout, list adapter,
 * title and date to that fragment. items and count change only in notifyDataSetChanged, so the
 * pager shows nothing until that is called. A page whose key is no longer among the items is
 * rebuilt on the next refresh.
 */
package unnamed;

import com.opera.android.R;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Date;
import android.support.v4.view.PagerAdapter;

final class SyncPagerAdapter extends PagerAdapter {
    private Object[] items;
    final SyncPagerFragment owner;
    private int count;

    @Override
    public final CharSequence getPageTitle(int position) {
        return owner.getTitle(items[position]);
    }

    public SyncPagerAdapter(SyncPagerFragment syncPagerFragment) {
        owner = syncPagerFragment;
        count = 0;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The snapshot is taken before super, so getCount and getItemPosition answer from the new
        // array while the pager updates.
        items = owner.getItems();
        count = items.length;
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {
        Object key = items[position];
        PagerPage page = owner.createPage(collection, key);
        ViewGroup container = page.container;
        collection.addView(container);
        ((TextView) container.findViewById(R.id.expiry)).setText(collection.getContext().getResources().getString(R.string.synced_exporation_text, new Object[] {
                DateUtils.getRelativeTimeSpanString(owner.getTime(key).getTime(), new Date().getTime(), 60000L, 262144).toString()
        }));
        // destroyItem detaches this adapter and the layout manager when the page leaves.
        page.recyclerView.setAdapter(owner.createAdapter(key));
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object o) {
        PagerPage page = (PagerPage) o;
        container.removeView(page.container);
        page.recyclerView.setAdapter(null);
        page.recyclerView.setLayoutManager(null);
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((PagerPage) object).container;
    }

    @Override
    public final int getItemPosition(Object object) {
        Object key = ((PagerPage) object).key;
        boolean found = false;
        // Keys are compared by identity, so an equal but newly built item counts as gone.
        for (Object item : items) {
            if (item == key) {
                found = true;
                break;
            }
        }
        if (!found) {
            // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy and recreate the
            // page. Keys still present get the base answer, which keeps their page.
            return -2;
        }
        return super.getItemPosition(object);
    }
}
