package unnamed;

import android.text.TextUtils;

import com.opera.android.browser.Referrer;
import com.opera.android.op.WebContextMenuData;

/**
 * What was long-pressed in a page, as the engine reports it: the link, the media source, the
 * selected text and whether the target is editable.
 */
public final class ContextMenuParams {
    public final String linkUrl;
    public final String linkText;
    /** The link as written in the page, before the engine filtered it. */
    public final String rawLinkUrl;
    public final String srcUrl;
    public final String headerTitle;
    public final String altText;
    public final String selectionText;
    public final boolean isEditable;
    public final Referrer referrer;
    public final int x;
    public final int y;
    public final boolean isLink;
    public final boolean isImage;
    public final boolean isVideo;
    public final boolean isText;

    public ContextMenuParams(WebContextMenuData.MediaType mediaType, String linkUrl, String linkText,
            String unfilteredLinkUrl, String srcUrl, String titleText, String altText,
            boolean isEditable, Referrer referrer, int x, int y, String selectionText) {
        this.linkUrl = linkUrl;
        this.linkText = linkText == null ? "" : linkText;
        this.rawLinkUrl = unfilteredLinkUrl;
        this.srcUrl = srcUrl;
        this.headerTitle = titleText;
        this.altText = altText;
        this.selectionText = selectionText == null ? "" : selectionText;
        this.isEditable = isEditable;
        this.referrer = referrer;
        this.x = x;
        this.y = y;
        this.isLink = !TextUtils.isEmpty(linkUrl);
        this.isImage = mediaType == WebContextMenuData.MediaType.MediaTypeImage;
        this.isVideo = mediaType == WebContextMenuData.MediaType.MediaTypeVideo;
        this.isText = !this.selectionText.isEmpty();
    }
}
