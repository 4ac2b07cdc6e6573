/*
 * Handles actions from feed rows. The more button opens a popup of actions on the row's item, and
 * a tap on the content area toggles the like, asking for sign-in first when needed. The popup's
 * two entries hand off to OpenCommentsListener, which opens the feedback dialog, and to
 * HideArticleListener, which passes the comment to the presenter's callback.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class ArticleActionHandler implements ItemActionListener {
    final CommentFeedAdapter adapter;

    ArticleActionHandler(CommentFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemAction(BaseFeedHolder source, View target) {
        int id = target.getId();
        switch (id) {
            case R.id.np_thread_more:
                // notifyDataChanged runs before the type check, so it runs even for rows that get
                // no popup. Only types 1 and 2, the ArticleViewHolder rows, show one, with the
                // item looked up at the holder's current adapter position.
                this.adapter.controller.notifyDataChanged();
                if (source.getItemViewType() == 1 || source.getItemViewType() == 2) {
                    showPopupWindow(adapter, (ArticleItem) adapter.getItem(source.getAdapterPosition()), target);
                    return;
                }
                return;
            case R.id.np_thread_content_container:
                DashboardService.getInstance();
                // When signed in, the like is toggled at once on the comment of the holder's item.
                // The cast requires the source holder to be an ArticleViewHolder.
                if (DashboardService.isSignedIn()) {
                    adapter.controller.toggleLike(((ArticleItem) ((ArticleViewHolder) source).item).source);
                } else {
                    // Otherwise the like is deferred: DeferredLikeCallback toggles it on its first
                    // onStart and unregisters itself.
                    DeferredLikeCallback callback = new DeferredLikeCallback(this, source);
                    DashboardService.getInstance().addAccountListener(callback);
                    SignInFragment.showAsOverlay("synced-comments_login-fragment");
                }
                return;
        }
    }

    /**
     * Builds a focusable popup from layout_popup_view, shown below target with its right edge
     * lined up with target's. The entry listeners are attached after showing, and each entry
     * dismisses the popup itself.
     */
    private void showPopupWindow(CommentFeedAdapter adapter, ArticleItem item, View target) {
        Context context = target.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate a custom view using layout inflater
        View popupView = inflater.inflate(R.layout.layout_popup_view, null);

        // Measuring with UNSPECIFIED gives the popup's natural width before it is shown. The
        // drop-down x offset is target width minus that width, so a 48px target and a 300px popup
        // give an offset of -252.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Outside touches plus a set background drawable let a tap outside the popup dismiss it.
        // The transparent color leaves the inflated layout's own look.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Display the popup window at defined position
        popupWindow.showAsDropDown(target,
                -popupView.getMeasuredWidth() + target.getWidth(), 0);

        popupView.findViewById(R.id.category_feedback_layout).setOnClickListener(new OpenCommentsListener(adapter, item, popupWindow));
        popupView.findViewById(R.id.hide_layout).setOnClickListener(new HideArticleListener(adapter, item, popupWindow));
    }
}
