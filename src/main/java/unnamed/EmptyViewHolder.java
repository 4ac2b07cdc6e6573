/*
 * Holder for empty rows; its shared factory builds it, and it adds no binding of its own.
 */
package unnamed;

import android.view.View;

public final class EmptyViewHolder extends ItemViewHolder<EmptyItem> {
    public static final ViewHolderFactory<EmptyViewHolder> FACTORY = new EmptyViewHolderFactory();
    public EmptyViewHolder(View view) {
        super(view);
    }
}
