/*
 * Wraps a drag listener so that each of the six drag callbacks tests the same filter against the
 * dragged data and, on a pass, forwards its arguments unchanged; on a fail the event is dropped
 * with no other effect. The filter is asked anew for every event, so a handler can see a drag's
 * start without its end if the filter's answer changes midway.
 */
package unnamed;

import android.view.View;

/**
 * Hands a drag's events on to the handler only when the dragged data passes the filter.
 */
final class FilteredDragHandler<T extends DragListener> implements DragListener {
    /**
     * Kept as T, so code holding the wrapper reaches the concrete handler type.
     */
    final T handler;
    private final ItemCondition<Object> filter;

    FilteredDragHandler(T handler, ItemCondition<Object> filter) {
        this.handler = handler;
        this.filter = filter;
    }

    @Override
    public final void onDragStart(DragSource source, Object data, View dragView, float x, float y) {
        if (filter.test(data)) {
            handler.onDragStart(source, data, dragView, x, y);
        }
    }

    @Override
    public final void onDragMove(DragSource source, Object data, View dragView, float x, float y) {
        if (filter.test(data)) {
            handler.onDragMove(source, data, dragView, x, y);
        }
    }

    @Override
    public final void onDrop(DragSource source, Object data, View dragView, float x, float y) {
        if (filter.test(data)) {
            handler.onDrop(source, data, dragView, x, y);
        }
    }

    @Override
    public final void onDragCancel(DragSource source, Object data, View dragView) {
        if (filter.test(data)) {
            handler.onDragCancel(source, data, dragView);
        }
    }

    @Override
    public final void onDragEnd(DragSource source, Object data, View dragView) {
        if (filter.test(data)) {
            handler.onDragEnd(source, data, dragView);
        }
    }

    @Override
    public final void onDragFinished(DragSource source, Object data, View dragView) {
        if (filter.test(data)) {
            handler.onDragFinished(source, data, dragView);
        }
    }
}
