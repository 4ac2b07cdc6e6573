/*
 * Decides whether a page context menu appears, fills it from a menu resource according to what was
 * pressed, and runs the chosen item. The pressed content can be a link, an image, a video or
 * editable text with a selection. Actions go to the ContextMenuActions host or its tab, to a
 * navigation builder for opening in a private tab, or to the event bus for selected text.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.opera.android.browser.Referrer;
import com.opera.android.op.GURL;
import com.opera.android.op.Op;

public final class ContextMenuHelper
implements ContextMenuCallback {
    private final ContextMenuActions host;
    /**
     * Created from the first Context passed to showMenu and reused afterwards, even if later calls
     * pass a different Context.
     */
    private MenuInflater menuInflater;

    public ContextMenuHelper(ContextMenuActions contextMenuActions) {
        this.host = contextMenuActions;
    }

    @Override
    public final boolean shouldShowMenu(ContextMenuParams contextMenuParams) {
        // Videos referred from youtube.com get no menu
        if (contextMenuParams.isVideo && (contextMenuParams.referrer == null ? false : UrlUtils.getUriHost(contextMenuParams.referrer.url).endsWith(".youtube.com"))) {
            return false;
        }
        // Any one content kind is enough; with none set, no menu is shown.
        return contextMenuParams.isLink || contextMenuParams.isEditable || contextMenuParams.isImage || contextMenuParams.isText || contextMenuParams.isVideo;
    }

    @Override
    public final void showMenu(ContextMenu contextMenu, Context context, ContextMenuParams contextMenuParams) {
        boolean visible = true;
        if (this.menuInflater == null) {
            this.menuInflater = new MenuInflater(context);
        }
        this.menuInflater.inflate(2131886087, contextMenu);
        // The text group needs both a non-empty selection and an editable target, so selected text
        // in a plain paragraph leaves it hidden.
        boolean showTextGroup = !contextMenuParams.selectionText.isEmpty() && contextMenuParams.isEditable;
        // Several groups can be visible at once, but the header and per-item settings below follow
        // only the first match in the order link, image, video, text.
        contextMenu.setGroupVisible(2131494011, contextMenuParams.isLink);
        contextMenu.setGroupVisible(2131494017, contextMenuParams.isImage);
        contextMenu.setGroupVisible(2131494020, contextMenuParams.isVideo);
        contextMenu.setGroupVisible(2131494022, showTextGroup);
        if (contextMenuParams.isLink) {
            contextMenu.setHeaderTitle(contextMenuParams.linkUrl);
            // Compares the link with the URL currently loaded in the host tab.
            boolean sameUrl = UrlUtils.urlsEqual(contextMenuParams.linkUrl, this.host.tab.getWebContents().getUrl());
            // Hidden when the link points at the page already showing.
            contextMenu.findItem(2131494012).setVisible(sameUrl ^ true);
            // Hidden both for the current page and in a private tab.
            contextMenu.findItem(2131494013).setVisible(!sameUrl && !this.host.tab.isPrivate());
            // Shown only when the link text is non-empty after trimming, so a link whose text is
            // only spaces hides it.
            contextMenu.findItem(2131494015).setVisible(contextMenuParams.linkText.trim().isEmpty() ^ true);
            contextMenu.findItem(2131494016).setVisible(UrlUtils.isLocalScheme(contextMenuParams.linkUrl));
        } else if (contextMenuParams.isImage) {
            // The header is the suggested download filename for the source URL, with an unknown
            // image type as the fallback.
            contextMenu.setHeaderTitle(Op.GetSuggestedFilename(new GURL(contextMenuParams.srcUrl), "", "", "", "image/unknown", "download"));
            contextMenu.findItem(2131494019).setVisible(UrlUtils.isLocalScheme(contextMenuParams.srcUrl));
        } else if (contextMenuParams.isVideo) {
            contextMenu.setHeaderTitle(Op.GetSuggestedFilename(new GURL(contextMenuParams.srcUrl), "", "", "", "video/unknown", "download"));
            contextMenu.findItem(2131494021).setVisible(UrlUtils.isLocalScheme(contextMenuParams.srcUrl));
        } else if (showTextGroup) {
            contextMenu.setHeaderTitle(contextMenuParams.headerTitle);
            MenuItem menuItem = contextMenu.findItem(2131494024);
            ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The paste item shows only when a clipboard service exists and it holds a primary
            // clip.
            if (clipboardManager == null || !clipboardManager.hasPrimaryClip()) {
                visible = false;
            }
            menuItem.setVisible(visible);
        }
    }

    @Override
    public final boolean onMenuItemSelected(ContextMenuParams contextMenuParams, int itemId) {
        // Item ids are checked one by one; an id not matched falls through to return false so the
        // caller can handle it.
        if (itemId == 2131494012) {
            this.host.openInNewTab(contextMenuParams.linkUrl, contextMenuParams.referrer);
            return true;
        }
        if (itemId == 2131494013) {
            String url = contextMenuParams.linkUrl;
            // Read from the tab-disposition setting and used below for historyPolicy.
            boolean background = AppServices.getSettings().getTabDisposition() == TabDisposition.BACKGROUND;
            // Builds a navigation for the link with forcePost and incognito set, no referrer,
            // placed after the active tab, with UI shown.
            NavigationParamsBuilder navigationRequest = NavigationRequest.withUrl(url).forcePost().incognito(true);
            navigationRequest.referrer = null;
            navigationRequest.ownerState = TabOpenSource.Link;
            navigationRequest.tabPosition = TabPlacement.AFTER_ACTIVE_TAB;
            navigationRequest.showsUi = true;
            // historyPolicy is true unless the disposition setting is BACKGROUND.
            navigationRequest.historyPolicy = !background;
            navigationRequest.open();
            return true;
        }
        if (itemId == 2131494014) {
            // Copies the raw link URL rather than linkUrl.
            this.host.copyLink(contextMenuParams.rawLinkUrl);
            return true;
        }
        if (itemId == 2131494015) {
            // Copies the link's visible text through the same copyLink call.
            this.host.copyLink(contextMenuParams.linkText);
            return true;
        }
        if (itemId == 2131494016) {
            this.host.saveFrame(contextMenuParams.linkUrl, contextMenuParams.referrer);
            return true;
        }
        if (itemId == 2131494018) {
            String url = contextMenuParams.srcUrl;
            Referrer referrer = contextMenuParams.referrer;
            // Opens the image source URL in the host's current tab, keeping the page referrer.
            this.host.tab.openUrl(url, referrer, TabOpenSource.Link);
            return true;
        }
        // Image and video save items share one branch that saves the source URL with the page
        // referrer.
        if (itemId == 2131494019 || itemId == 2131494021) {
            this.host.saveFrame(contextMenuParams.srcUrl, contextMenuParams.referrer);
            return true;
        }
        if (itemId == 2131494024) {
            this.host.tab.getWebContents().paste();
            return true;
        }
        if (itemId == 2131494023) {
            String text = contextMenuParams.selectionText;
            // Posts the selected text paired with the current page URL.
            EventBus.post(new StringPair(text, this.host.tab.getWebContents().getUrl()));
            return true;
        }
        return false;
    }
}
