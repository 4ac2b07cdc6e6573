/*
 * Creates an InterestSourceViewHolder from a layout inflated for the parent but left unattached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class InterestSourceViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new InterestSourceViewHolder(inflater.inflate(2130903290, parent, false));
    }
}
