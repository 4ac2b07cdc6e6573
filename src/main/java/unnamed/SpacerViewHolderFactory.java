/*
 * Creates a SpacerViewHolder from a layout inflated for the parent but not attached to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class SpacerViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new SpacerViewHolder(inflater.inflate(2130903167, parent, false));
    }
}
