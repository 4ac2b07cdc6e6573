/*
 * Animation listener for the empty-view transition of a CustomRecyclerView: both views are shown
 * while it runs, and at the end only the one matching isEmptyShown stays visible.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.CustomRecyclerView;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;

public final class RecyclerViewAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    final CustomRecyclerView recyclerView;

    public RecyclerViewAnimatorListener(CustomRecyclerView customRecyclerView) {
        this.recyclerView = customRecyclerView;
    }

    @Override
    public final void onAnimationStart(View view) {
        CustomRecyclerView.getEmptyView(this.recyclerView).setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(View view) {
        CustomRecyclerView.getEmptyView(this.recyclerView).setVisibility(CustomRecyclerView.isEmptyShown(this.recyclerView) ? View.VISIBLE : View.GONE);
        // Alpha goes back to 1 so a later show is not left faded; the list becomes INVISIBLE
        // rather than GONE so it keeps its layout size, and the animator reference is cleared
        // last.
        ViewCompat.setAlpha(CustomRecyclerView.getEmptyView(this.recyclerView), 1.0f);
        this.recyclerView.setVisibility(CustomRecyclerView.isEmptyShown(this.recyclerView) ? View.INVISIBLE : View.VISIBLE);
        CustomRecyclerView.clearEmptyAnimator(this.recyclerView);
    }
}
