/*
 * Click handler that ignores its view and page and posts an IntPairHolder carrying
 * DisplayModeConstants.MODE_ONE on the EventBus.
 */
package unnamed;

import android.view.View;

final class SubscribeClickListener implements View.OnClickListener {
    final FeedPage page;

    SubscribeClickListener(FeedPage feedPage) {
        this.page = feedPage;
    }

    @Override
    public final void onClick(View view) {
        EventBus.post(new IntPairHolder(DisplayModeConstants.MODE_ONE));
    }
}
