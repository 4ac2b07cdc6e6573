/*
 * Toggles the subscription for the page's category. When it is not subscribed, AppInfo.subscribe
 * runs at once with the page title. When it is subscribed, a confirmation dialog opens, and both
 * of its buttons go to one UnsubscribeDialogListener.
 */
package unnamed;

import android.view.View;

final class UnsubscribeClickListener implements View.OnClickListener {
    final FeedPage page;

    UnsubscribeClickListener(FeedPage feedPage) {
        this.page = feedPage;
    }

    @Override
    public final void onClick(View view) {
        if (!AppInfo.isSubscribed(UnsubscribeClickListener.this.page.category)) {
            AppInfo
                    .subscribe(view.getContext(), UnsubscribeClickListener.this.page.category,
                            UnsubscribeClickListener.this.page.title, true);
        } else {
            UnsubscribeDialogListener dialogListener = new UnsubscribeDialogListener(this);
            // The dialog uses the page's context, because the clicked view's context is used only
            // for subscribing.
            CustomDialog dialog = new CustomDialog(page.context);
            dialog.setMessageRes(2131296908);
            dialog.setPositiveButtonRes(2131296911, dialogListener);
            dialog.setNegativeButtonRes(2131296474, dialogListener);
            dialog.show();
        }

    }
}
