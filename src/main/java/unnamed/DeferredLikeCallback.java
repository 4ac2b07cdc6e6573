/*
 * Account listener registered when a like is attempted while signed out. It reads the holder's
 * item at onStart time, so if the holder was rebound meanwhile, the like goes to the item shown
 * then.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

final class DeferredLikeCallback extends LifecycleHooks {
    final ArticleActionHandler handler;
    final BaseFeedHolder holder;

    DeferredLikeCallback(ArticleActionHandler handler, BaseFeedHolder holder) {
        this.handler = handler;
        this.holder = holder;
    }

    @Override
    public void onStart() {
        ArticleItem item = (ArticleItem) ((ArticleViewHolder) this.holder).item;
        this.handler.adapter.controller.toggleLike(item.source);
        DashboardService.getInstance().removeAccountListener(this);
    }
}
