/*
 * Creates an ItemViewHolder subtype for a parent view group, using the given inflater.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface ViewHolderFactory<K extends ItemViewHolder> {
    K createViewHolder(LayoutInflater inflater, ViewGroup parent);
}
