/*
 * Creates a SocialSourceItemViewHolder from a layout inflated for the parent but not attached to
 * it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class SocialSourceViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SocialSourceItemViewHolder(inflater.inflate(2130903291, parent, false));
    }
}
