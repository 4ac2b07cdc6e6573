// Stand-in for the drag listener of the DragArea library (com.doffman.dragarea), which no registry
// serves; the code names its classes in its own flat package. x and y are in the DragArea's
// coordinates.
package unnamed;

import android.view.View;

public interface DragListener {
    void onDragStart(DragSource source, Object data, View dragView, float x, float y);

    void onDragMove(DragSource source, Object data, View dragView, float x, float y);

    void onDrop(DragSource source, Object data, View dragView, float x, float y);

    void onDragCancel(DragSource source, Object data, View dragView);

    void onDragEnd(DragSource source, Object data, View dragView);

    void onDragFinished(DragSource source, Object data, View dragView);
}
