/*
 * One visited page in the history list. It keeps the visit data and derives a display URL through
 * BrowserUtils.getEditableString. The host of that URL, from UrlUtils.getUriHost, becomes the
 * grouping key. group records the HistoryGroup the entry was merged into, and reset clears it
 * before each regrouping. delete asks the adapter's history manager to remove the page's URL.
 */
package unnamed;

import com.opera.android.browser.BrowserUtils;
import com.opera.android.op.GURL;

public final class HistoryEntryItem implements HistoryItem {

    private final int entryId;
    final long visitTime;
    final String title;
    final String url;
    final String displayUrl;
    final HistoryAdapter owner;
    private final String searchKey;
    HistoryGroup group;

    public HistoryEntryItem(HistoryAdapter owner, int entryId, long visitTime, String title, String url) {
        this.owner = owner;
        this.entryId = entryId;
        this.visitTime = visitTime;
        this.title = title;
        this.url = url;
        displayUrl = BrowserUtils.getEditableString(this.url);
        searchKey = UrlUtils.getUriHost(displayUrl);
    }

    @Override
    public final int getId() {
        return entryId;
    }

    @Override
    public final int getViewType() {
        return HistoryViewType.ENTRY;
    }

    @Override
    public final String getKey() {
        return searchKey;
    }

    @Override
    public final void reset() {
        group = null;
    }

    @Override
    public final void delete() {
        owner.historyManager.Remove(new GURL(url));
    }

}
