/*
 * ImageDropTarget.onDrop calls this with the target the item was dropped on.
 */
package unnamed;

interface TargetSelectListener {

    void onTargetSelected(ImageDropTarget imageDropTarget);
}
