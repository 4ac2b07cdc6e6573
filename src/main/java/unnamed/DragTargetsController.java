/*
 * Shows the delete and rename targets in a container while a page is dragged. showControls sizes
 * the container to the toolbar height, the icons to a third of that height and the secondary panel
 * to half, each at least 28dp. hideControls leaves the container visible until the host has hidden
 * its snapshot, then HideViewRunnable sets it to GONE. The list of targets is set once in the
 * constructor, so setListener has nothing to report.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

final class DragTargetsController implements DropTargetProvider, DragStateListener {

    final BaseBrowserActivity host;
    final View container;
    private final View secondaryPanel;
    /**
     * A fixed-size list from Arrays.asList. OverlayDragCallback tests the targets in this order,
     * delete first.
     */
    final List<ImageDropTarget> targets;

    DragTargetsController(BaseBrowserActivity host, RecyclerView recyclerView) {
        // No select listener; ImageDropTarget.onDrop skips the callback when it is null.
        this(host, recyclerView, null);
    }

    DragTargetsController(BaseBrowserActivity host, RecyclerView recyclerView, TargetSelectListener listener) {
        this.host = host;
        this.container = this.host.findViewById(2131493507);
        this.secondaryPanel = this.container.findViewById(2131493510);
        this.targets = Arrays.asList(new ImageDropTarget[]{new DeleteDropTarget(this.container, recyclerView, listener), new RenameDropTarget(this, this.container, recyclerView, listener)});
    }

    @Override
    public final void setListener(OnChangeListener listener) {
    }

    @Override
    public final List<ImageDropTarget> getTargets() {
        return this.targets;
    }

    @Override
    public final void showControls(PageViewHolder item) {
        this.container.setVisibility(View.VISIBLE);
        boolean isFolder = item.page.isFolder();
        // Folders get the rename hitbox and the secondary panel set to GONE. Other items get
        // VISIBLE.
        int visibility = isFolder ? View.GONE : View.VISIBLE;
        this.container.findViewById(2131493511).setVisibility(visibility);
        this.container.findViewById(2131493510).setVisibility(visibility);
        int maxHeight = this.host.getToolbarHeight();
        setViewHeight(this.container, maxHeight);
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, this.host.getResources().getDisplayMetrics());
        // Example: a 120 px toolbar with 28dp equal to 56 px gives max(40, 56) = 56; a 240 px
        // toolbar gives 80.
        int iconSize = (int) Math.max(((float) maxHeight) / 3.0f, minSize);
        for (ImageDropTarget target : this.targets) {
            View image = target.icon;
            ViewGroup.LayoutParams lp = image.getLayoutParams();
            lp.height = iconSize;
            lp.width = iconSize;
            image.setLayoutParams(lp);
        }
        // Half the toolbar height, floored at 28dp; for example, 240 px gives 120.
        setViewHeight(this.secondaryPanel, (int) Math.max(((float) maxHeight) / 2.0f, minSize));
        this.host.showSnapshot();
    }

    private static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    @Override
    public final void hideControls() {
        // The container stays visible until the host has hidden the snapshot and runs the
        // runnable.
        this.host.hideSnapshotThen(new HideViewRunnable(this));
    }
}
