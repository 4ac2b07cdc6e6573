/*
 * Runs a RefreshController through its startDrag, dragBy and endDrag calls, using a subclass whose
 * hooks do nothing but count drag starts. It then checks the refresh layout's refreshing, dragging
 * and circle-visibility flags. Each test builds its own controller.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pull past the threshold starts a refresh; a short pull or a cancelled one does not. */
@RunWith(RobolectricTestRunner.class)
public class RefreshControllerTest {
    /**
     * JUnit makes a new test instance for each test, so this count starts at zero in each one.
     */
    private int dragsStarted;

    private RefreshController controller() {
        // No refresh work runs here; only the drag-start callback leaves a trace.
        return new RefreshController(RuntimeEnvironment.getApplication()) {
            @Override
            public void performRefresh() {
            }

            @Override
            public void onDragStarted(PullRefreshView refreshView) {
                dragsStarted++;
            }

            @Override
            public void onRefreshFinished(PullRefreshView refreshView) {
            }
        };
    }

    @Test
    public void longPullRefreshes() {
        RefreshController controller = controller();
        assertTrue(controller.startDrag());
        assertEquals(1, dragsStarted);
        controller.dragBy(1000f);
        assertEquals(View.VISIBLE, controller.refreshLayout.circleView.getVisibility());
        // true commits the pull; the second test shows that false leaves refreshing off even after
        // a long pull.
        controller.endDrag(true);
        assertTrue(controller.refreshLayout.refreshing);
        assertFalse(controller.refreshLayout.dragging);
        // A running refresh takes no new pull until it is finished.
        assertFalse(controller.startDrag());
        // Clears refreshing, which lets startDrag accept a new pull.
        controller.finishRefresh();
        assertFalse(controller.refreshLayout.refreshing);
        assertTrue(controller.startDrag());
    }

    @Test
    public void shortOrCancelledPullDoesNotRefresh() {
        RefreshController controller = controller();
        controller.startDrag();
        controller.dragBy(10f);
        controller.endDrag(true);
        assertFalse(controller.refreshLayout.refreshing);
        // The same controller is used again: the short pull left it idle, so a new drag can start.
        controller.startDrag();
        controller.dragBy(1000f);
        controller.endDrag(false);
        assertFalse(controller.refreshLayout.refreshing);
    }
}
