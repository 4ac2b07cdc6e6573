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
        this.adapter.a(new ReversedAdapterObserver(this));
    }

    public PagerAdapter getInnerAdapter() {
        return this.adapter;
    }

    @Override
    public final int b() {
        return this.adapter.b();
    }

    @Override
    public final Object a(ViewGroup viewGroup, int position) {
        return this.adapter.a(viewGroup, reversePosition(position));
    }

    @Override
    public final void a(ViewGroup viewGroup, int position, Object obj) {
        this.adapter.a(viewGroup, reversePosition(position), obj);
    }

    @Override
    public final void b(ViewGroup viewGroup, int position, Object obj) {
        this.adapter.b(viewGroup, reversePosition(position), obj);
    }

    @Override
    public final void a(ViewGroup viewGroup) {
        this.adapter.a(viewGroup);
    }

    @Override
    public final Object a(View view, int position) {
        return this.adapter.a(view, reversePosition(position));
    }

    @Override
    public final void a(View view, int position, Object obj) {
        this.adapter.a(view, reversePosition(position), obj);
    }

    @Override
    public final void b(View view, int position, Object obj) {
        this.adapter.b(view, reversePosition(position), obj);
    }

    @Override
    public final boolean a(View view, Object obj) {
        return this.adapter.a(view, obj);
    }

    @Override
    public final Parcelable a() {
        return this.adapter.a();
    }

    @Override
    public final void a(Parcelable parcelable, ClassLoader classLoader) {
        this.adapter.a(parcelable, classLoader);
    }

    @Override
    public final int a(Object obj) {
        // The wrapped adapter answers with a position, so it is mirrored back into this adapter's
        // order.
        return reversePosition(this.adapter.a(obj));
    }

    // Maps a position to the wrapped adapter's position, mirrored when reversed
    public final int reversePosition(int position) {
        // Example: with 5 items, 0 maps to 4 and 4 maps to 0. Applying the mapping twice gives
        // back the input.
        return this.reversed ? (this.adapter.b() - position) - 1 : position;
    }

    @Override
    public final void c() {
        // Notifies the wrapped adapter, whose observer then calls notifyOwnObservers.
        this.adapter.c();
    }

    @Override
    public final void a(DataSetObserver dataSetObserver) {
        // Observers register on the wrapped adapter itself, so they hear its changes directly.
        this.adapter.a(dataSetObserver);
    }

    @Override
    public final void b(DataSetObserver dataSetObserver) {
        this.adapter.b(dataSetObserver);
    }

    @Override
    public final CharSequence b(int position) {
        return this.adapter.b(reversePosition(position));
    }

    @Override
    public final float c(int position) {
        return this.adapter.c(reversePosition(position));
    }

    // Notifies this adapter's own observers, bypassing the forwarding override
    void notifyOwnObservers() {
        super.c();
    }
}
