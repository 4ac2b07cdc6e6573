/*
 * Creates an InterestFollowViewHolder from a layout inflated for the parent but not attached to
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class InterestFollowViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new InterestFollowViewHolder(inflater.inflate(2130903287, parent, false));
    }
}
