/*
 * Carries out the context-menu choice for one history entry. It can open the URL in a tab, copy
 * the URL's external form to the clipboard, or animate the row and delete the entry through
 * RemoveItemCallback. Creating the listener reports a select event, and each handled choice
 * reports a dialog event with the row's position.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import com.opera.android.browser.BrowserUtils;

final class ItemMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final HistoryFragment fragment;
    final HistoryEntryItem item;
    private final int position;
    private final Context context;

    public ItemMenuClickListener(HistoryFragment fragment, Context context, HistoryEntryItem item, int position) {
        this.fragment = fragment;
        this.context = context;
        this.item = item;
        this.position = position;
        HistoryFragment.reportItemAction(position, "select");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == 2131494026) {
            // The foreground setting is read from settings at click time, not when the menu opens.
            boolean foreground = AppServices.getSettings().getTabDisposition() == TabDisposition.FOREGROUND;
            NavigationParamsBuilder params = NavigationRequest.withUrl(this.item.url);
            params.showsUi = true;
            NavigationParamsBuilder windowDisposition = params.forcePost();
            windowDisposition.ownerState = TabOpenSource.History;
            windowDisposition.storageMode = TabPosition.SAME_AS_LAST_ACTIVE;
            windowDisposition.historyPolicy = foreground;
            windowDisposition.open();
            HistoryFragment.reportDialogAction(item.getItemId(), this.position);
        } else if (item.getItemId() == 2131494027) {
            // If the clipboard service is null, nothing is copied, but the event is still
            // reported.
            ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService("clipboard");
            if (clipboard != null) {
                // The clip is labelled url and holds the form of the URL returned by
                // BrowserUtils.getExternalUrl.
                clipboard.setPrimaryClip(ClipData.newPlainText("url", BrowserUtils.getExternalUrl(this.item.url)));
            }
            HistoryFragment.reportDialogAction(item.getItemId(), this.position);
        } else if (item.getItemId() == 2131494028) {
            HistoryAdapter localAdapter = this.fragment.adapter;
            int i = this.position;
            RemoveItemCallback callback = new RemoveItemCallback(this);
            // Passes zero as the count, where an expanded group passes its child count.
            localAdapter.view.animateToPosition(i, 0, callback);
            HistoryFragment.reportDialogAction(item.getItemId(), this.position);
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }
}
