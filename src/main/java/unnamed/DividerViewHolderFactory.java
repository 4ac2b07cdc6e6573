/*
 * Creates a DividerViewHolder from the divider layout, inflated against the parent for its layout
 * parameters but not attached to it.
 */
package unnamed;

import com.opera.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class DividerViewHolderFactory implements ViewHolderFactory {

    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        View itemview = layoutInflater.inflate(R.layout.recycler_divider, parent, false);
        return new DividerViewHolder(itemview);
    }

}
