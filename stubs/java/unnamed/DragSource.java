// Stand-in for the drag source of the DragArea library (com.doffman.dragarea), which no registry
// serves; the code names its classes in its own flat package. startDrag lifts a picture of a view
// of the source into the DragArea, the source's touches then move it, and dragListener hears of
// the drag: start, moves, then drop (finger up) or cancel, then end and finished.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.doffman.dragarea.DragArea;

public class DragSource implements View.OnTouchListener {
    public DragListener dragListener;
    private final View source;
    private final DragArea dragArea;
    private final int[] sourceLocation = new int[2];
    private final int[] areaLocation = new int[2];
    private Object data;
    private View dragView;
    private float lastX;
    private float lastY;
    private float offsetX;
    private float offsetY;

    private DragSource(View source, DragArea dragArea) {
        this.source = source;
        this.dragArea = dragArea;
    }

    /** Makes the view a drag source over the area; its touches are watched from now on. */
    public static DragSource create(View source, DragArea dragArea) {
        DragSource dragSource = new DragSource(source, dragArea);
        source.setOnTouchListener(dragSource);
        return dragSource;
    }

    /** Starts dragging a picture of view, a child of the source, under the last touch point. */
    public void startDrag(View view, Object data) {
        if (this.data != null) {
            finish(false);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ImageView image = new ImageView(view.getContext());
        image.setImageBitmap(bitmap);
        view.getLocationInWindow(sourceLocation);
        dragArea.getLocationInWindow(areaLocation);
        int left = sourceLocation[0] - areaLocation[0];
        int top = sourceLocation[1] - areaLocation[1];
        offsetX = lastX - left;
        offsetY = lastY - top;
        this.data = data;
        this.dragView = image;
        ViewParent parent = source.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        dragArea.startDrag(image, data, left, top);
        if (dragListener != null) {
            dragListener.onDragStart(this, data, image, lastX, lastY);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        source.getLocationInWindow(sourceLocation);
        dragArea.getLocationInWindow(areaLocation);
        lastX = event.getX() + sourceLocation[0] - areaLocation[0];
        lastY = event.getY() + sourceLocation[1] - areaLocation[1];
        if (data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragArea.moveDragTo((int) (lastX - offsetX), (int) (lastY - offsetY));
                if (dragListener != null) {
                    dragListener.onDragMove(this, data, dragView, lastX, lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                finish(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finish(false);
                break;
            default:
                break;
        }
        return true;
    }

    private void finish(boolean drop) {
        Object data = this.data;
        View dragView = this.dragView;
        if (dragListener != null) {
            if (drop) {
                dragListener.onDrop(this, data, dragView, lastX, lastY);
            } else {
                dragListener.onDragCancel(this, data, dragView);
            }
            dragListener.onDragEnd(this, data, dragView);
        }
        dragArea.stopDrag();
        this.data = null;
        this.dragView = null;
        if (dragListener != null) {
            dragListener.onDragFinished(this, data, dragView);
        }
    }

    /** Cancels a drag under way and stops watching the source. */
    public void release() {
        if (data != null) {
            finish(false);
        }
        source.setOnTouchListener(null);
        dragListener = null;
    }
}
