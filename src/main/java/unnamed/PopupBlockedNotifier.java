/*
 * Receives popup-blocked events for one WebContents and shows each blocked URL in an undo banner
 * anchored to a view. The banner is created lazily, and PopupUrlAdapter can reopen URLs from it.
 */
package unnamed;

import com.opera.android.R;
import android.app.Activity;
import android.view.View;

import com.opera.android.op.GURL;
import com.opera.android.op.NativePopupBlockingHelper;

import java.util.ArrayList;

import org.chromium.content_public.browser.WebContents;

/**
 * component that knows how to display a message if a popup was blocked.
 */
public final class PopupBlockedNotifier extends  NativePopupBlockingHelper
{
    private UndoController<String> banner;
    View anchorView;

    public PopupBlockedNotifier(WebContents webContents, View anchorView)
    {
        super(webContents);
        this.anchorView = anchorView;
    }

    @Override
    public final void onPopupBlocked(GURL url)
    {
        // Nothing is shown unless the anchor has a parent and is visible; such events are dropped,
        // not queued.
        if(anchorView == null || anchorView.getParent() == null || anchorView.getVisibility() != View.VISIBLE) return;

        // The banner is built on the first event that gets this far and is reused after that.
        // Merging, the action text and the message are all set before any URL is added.
        if(banner == null)
        {
            Activity activity = (Activity)anchorView.getContext();
            banner = UndoController.create(activity, anchorView, new PopupBannerListener(this), new PopupUrlAdapter(this), false);
            banner.mergeEnabled = true;
            SnackbarHelper bar = banner.snackbarHelper;
            bar.actionText = banner.context.getString(R.string.tip_popup_blocked_action);
            if (bar.snackbar != null)
            {
                bar.configureAction(bar.snackbar);
            }
            if (banner.messageRes != R.string.tip_popup_blocked)
            {
                banner.messageRes = R.string.tip_popup_blocked;
                banner.updateMessage();
            }
        }

        ArrayList<String> urls = new ArrayList<>();
        urls.add(url.spec());
        banner.deleteItems(urls);
    }
}
