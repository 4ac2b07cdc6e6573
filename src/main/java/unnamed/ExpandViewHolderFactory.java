/*
 * Creates an ExpandViewHolder from a layout inflated for the parent but not yet attached to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class ExpandViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ExpandViewHolder(inflater.inflate(2130903294, parent, false));
    }
}
