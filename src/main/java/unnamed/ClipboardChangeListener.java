/*
 * Reacts to clipboard changes while the app is in the foreground: takes the first clip item as
 * text and, when its unstyled trimmed form differs from the last one seen, records it, fills the
 * banner and shows it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.TextUtils;

final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    final ClipboardSearchBanner banner;

    ClipboardChangeListener(ClipboardSearchBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onPrimaryClipChanged() {
        if (!AppInfo.isForeground(banner.context)) return;

        ClipData primaryClip = banner.clipboard.getPrimaryClip();
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            CharSequence text = primaryClip.getItemAt(0).coerceToText(banner.context);
            if (!TextUtils.isEmpty(text)) {
                CharSequence newClipText = ClipboardSearchBanner.stripSpans(text);
                // Comparing stripped text keeps a re-copy of the same words, differing only in
                // styling or surrounding spaces, from showing the banner again.
                if (!newClipText.equals(banner.lastClipText)) {
                    banner.lastClipText = newClipText;
                    banner.showClip(text);
                    banner.showBanner();
                }
            }
        }
    }
}
