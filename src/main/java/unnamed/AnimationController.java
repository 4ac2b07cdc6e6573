/*
 * Reacts to section animations on a history view. Each progress frame is passed to the sections
 * that report swiping. On completion, rows after the transition's position are dropped from the
 * adapter unless the layout state is collapsed or pending. An end task is then posted to the view,
 * which runs pendingAction once if set, or a data refresh otherwise.
 */
package unnamed;

import com.opera.android.history.HistoryAdapterView;

public final class AnimationController implements AnimationCallback {

    final HistoryAdapterView view;
    final Runnable notifyRunnable;
    public Runnable pendingAction;

    public AnimationController(HistoryAdapterView view) {
        this.view = view;
        notifyRunnable = new NotifyDataRunnable(this);
    }

    @Override
    public final void finish() {
        SectionLayout transition = HistoryAdapterView.getLayoutState(view);
        if (!transition.collapsed && !transition.pending) {
            // Removing at the same index shifts later rows down, so this deletes the removeCount
            // rows right after position; e.g. position 3 and removeCount 2 remove the rows at
            // indices 4 and 5.
            for (int i = 0; i < transition.removeCount; i++) {
                HistoryAdapterView.getHistoryAdapter(view).items.remove(transition.position + 1);
            }
        }
        view.post(new EndAnimationRunnable(this, transition));
    }

    @Override
    public final void update(float progress) {
        SectionLayout transition = HistoryAdapterView.getLayoutState(view);
        for (SectionItem item : transition.animatedSections.items) {
            if (item.section.isSwiping()) {
                item.section.setProgress(progress);
            }
        }
    }

}
