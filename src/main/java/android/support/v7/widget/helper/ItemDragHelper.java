package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;

/**
 * ItemTouchHelper of the speed dial grid. It lives in the library's package because it carries a
 * drag on to a new holder and cuts a recover animation short, which needs the helper's package
 * members.
 */
public class ItemDragHelper extends ItemTouchHelper {

    public ItemDragHelper(Callback callback) {
        super(callback);
    }

    /**
     * Restarts the drag on the holder that now shows the dragged row. The touch point and start
     * offset are saved and restored so the gesture carries on from where the finger is.
     */
    public final void restartDrag(RecyclerView.ViewHolder holder) {
        // Example: with initialTouchX 100, dx 20 and selectedStartX 60, currentX is 120 and oldX
        // is 40. After the restore, initialTouchX is 120 and selectedStartX is 80.
        float currentX = mDx + mInitialTouchX;
        float currentY = mDy + mInitialTouchY;
        float oldX = mInitialTouchX - mSelectedStartX;
        float oldY = mInitialTouchY - mSelectedStartY;
        startDrag(holder);

        // These values are restored even when the restart was refused and logged.
        mInitialTouchX = currentX;
        mInitialTouchY = currentY;
        mSelectedStartX = mInitialTouchX - oldX;
        mSelectedStartY = mInitialTouchY - oldY;
    }

    /**
     * Ends the holder's recover animation at once. With override set, clearView is not called for
     * it, so the caller resets the view itself.
     */
    public final void restoreItem(RecyclerView.ViewHolder holder, boolean override) {
        endRecoverAnimation(holder, override);
    }
}
