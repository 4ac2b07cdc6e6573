package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.PagerAdapter;

/**
 * Wraps another adapter and mirrors every position passed through it while reversed is true.
 * Counts, saved state and observers go straight to the wrapped adapter.
 */
public class ReversedPagerAdapter extends PagerAdapter {
    public final PagerAdapter adapter;
    public boolean reversed;

    public ReversedPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // Relays the wrapped adapter's change notices to this adapter's own observers.
        this.adapter.registerDataSetObserver(new ReversedAdapterObserver(this));
    }

    public PagerAdapter getInnerAdapter() {
        return this.adapter;
    }

    @Override
    public final int getCount() {
        return this.adapter.getCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return this.adapter.instantiateItem(container, reversePosition(position));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        this.adapter.destroyItem(container, reversePosition(position), object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.adapter.setPrimaryItem(container, reversePosition(position), object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        this.adapter.finishUpdate(container);
    }

    @Override
    public final Object instantiateItem(View view, int position) {
        return this.adapter.instantiateItem(view, reversePosition(position));
    }

    @Override
    public final void destroyItem(View view, int position, Object object) {
        this.adapter.destroyItem(view, reversePosition(position), object);
    }

    @Override
    public final void setPrimaryItem(View view, int position, Object object) {
        this.adapter.setPrimaryItem(view, reversePosition(position), object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return this.adapter.isViewFromObject(view, object);
    }

    @Override
    public final Parcelable saveState() {
        return this.adapter.saveState();
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.adapter.restoreState(parcelable, classLoader);
    }

    @Override
    public final int getItemPosition(Object object) {
        // The wrapped adapter answers with a position, so it is mirrored back into this adapter's
        // order.
        return reversePosition(this.adapter.getItemPosition(object));
    }

    // Maps a position to the wrapped adapter's position, mirrored when reversed
    public final int reversePosition(int position) {
        // Example: with 5 items, 0 maps to 4 and 4 maps to 0. Applying the mapping twice gives
        // back the input. Markers below 0 (not found, unchanged, none) are passed on as they are.
        return this.reversed && position >= 0 ? (this.adapter.getCount() - position) - 1 : position;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Notifies the wrapped adapter, whose observer then calls notifyOwnObservers.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        // Observers (a linked TabLayout) register on this adapter, so they hear a change relayed by
        // notifyOwnObservers after the pager has taken the new count; on the wrapped adapter they
        // heard it first and moved the pager before it knew of the change.
        super.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        super.unregisterDataSetObserver(dataSetObserver);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.adapter.getPageTitle(reversePosition(position));
    }

    @Override
    public final float getPageWidth(int position) {
        return this.adapter.getPageWidth(reversePosition(position));
    }

    // Notifies this adapter's own observers, bypassing the forwarding override
    void notifyOwnObservers() {
        super.notifyDataSetChanged();
    }
}
