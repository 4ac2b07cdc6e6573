/*
 * Builds an EmptyViewHolder around a newly inflated layout, which is sized for the parent but not
 * attached to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class EmptyViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EmptyViewHolder(inflater.inflate(2130903289, parent, false));
    }
}
