/*
 * Receives the loaded share targets, replaces the adapter's list with them, and reports the whole
 * range as inserted to the RecyclerView.
 */
package unnamed;

import java.util.List;

final class TargetsLoadCallback implements Listener<List<ShareTarget>> {
    final ShareDialogFragment fragment;

    TargetsLoadCallback(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onEvent(List<ShareTarget> targets) {
        ShareTargetAdapter adapter = this.fragment.adapter;
        adapter.targets.clear();
        adapter.targets.addAll(targets);
        adapter.notifyItemRangeInserted(0, adapter.targets.size());
    }
}
