/*
 * Creates an InterestTopicViewHolder from a layout inflated for the parent without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

final class InterestTopicViewHolderFactory implements ViewHolderFactory {
    @Override
    public final ItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new InterestTopicViewHolder(inflater.inflate(2130903288, parent, false));
    }
}
