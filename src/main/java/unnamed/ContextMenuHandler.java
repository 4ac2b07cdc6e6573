/*
 * Builds and handles a context menu for links in the host's tab. shouldShowMenu admits only links.
 * showMenu titles the menu with the link URL and hides entries that would do nothing useful.
 * onMenuItemSelected turns the chosen item into an open or copy call on the host.
 */
package unnamed;

import com.opera.android.R;
import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuInflater;

public final class ContextMenuHandler implements ContextMenuCallback {

    private final ContextMenuActions contextMenuHost;

    /**
     * Created on the first showMenu call and reused afterwards, so it keeps the context passed
     * that first time.
     */
    private MenuInflater menuInflater;

    public ContextMenuHandler(ContextMenuActions contextMenuHost) {
        this.contextMenuHost = contextMenuHost;
    }


    @Override
    public final boolean shouldShowMenu(ContextMenuParams params) {
        return params.isLink;
    }

    @Override
    public final void showMenu(ContextMenu menu, Context context, ContextMenuParams params) {
        if (menuInflater == null) {
            menuInflater = new MenuInflater(context);
        }
        menuInflater.inflate(2131886100, menu);
        if (params.isLink) {
            menu.setHeaderTitle(params.linkUrl);
            // Opening in a new tab is hidden when the link points at the URL the tab's web
            // contents already hold.
            boolean isLinkBeingLoaded = UrlUtils.urlsEqual(params.linkUrl, contextMenuHost.tab.getWebContents().getUrl());
            menu.findItem(R.id.contextmenu_open_in_new_tab).setVisible(!isLinkBeingLoaded);
            // Copy is hidden when the link text is empty or only whitespace, because this entry
            // copies the link text, not the URL.
            menu.findItem(R.id.contextmenu_copy).setVisible(!params.linkText.trim().isEmpty());
        }
    }

    @Override
    public final boolean onMenuItemSelected(ContextMenuParams params, int itemId) {
        if (itemId == R.id.contextmenu_open_in_new_tab) {
            contextMenuHost.openInNewTab(params.linkUrl, null);
        } else if (itemId == R.id.contextmenu_copy_image_address) {
            contextMenuHost.copyLink(params.srcUrl);
        } else if (itemId == R.id.contextmenu_copy) {
            contextMenuHost.copyLink(params.linkText);
        } else {
            // Unknown ids return false, so the caller treats the selection as unhandled.
            return false;
        }
        return true;
    }
}
