/*
 * Supplies the targets that OverlayDragCallback scans during a drag, plus a hook for a change
 * listener.
 */
package unnamed;

import java.util.List;

public interface DropTargetProvider {

    List<? extends DropTarget> getTargets();

    void setListener(OnChangeListener itemChangeListener);
}
