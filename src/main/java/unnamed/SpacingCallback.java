/*
 * Lets SpacingItemDecoration ask, per holder, whether a gap belongs before and after that item.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public interface SpacingCallback {
    boolean hasStartSpacing(RecyclerView.ViewHolder baseViewHolder);

    boolean hasEndSpacing(RecyclerView.ViewHolder baseViewHolder);
}
