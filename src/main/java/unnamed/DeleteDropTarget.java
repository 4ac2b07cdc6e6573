/*
 * Delete hitbox with its own highlight color. On drop it tells the select listener, then passes
 * the page to the saved-pages service.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class DeleteDropTarget extends ImageDropTarget {

    public DeleteDropTarget(View view, RecyclerView recyclerView, TargetSelectListener listener) {
        super(view, 2131493508, recyclerView, 2131558629, listener);
    }

    @Override
    public final boolean onDrop(PageViewHolder draggedItem) {
        super.onDrop(draggedItem);
        AppServices.getSavedPages().onPageAdded(draggedItem.page);
        // False makes OverlayDragCallback put the dragged item back in place.
        return false;
    }
}
