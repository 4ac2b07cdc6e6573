/*
 * Wraps a FeedAdapter in a ReversedPagerAdapter. It converts each pager position to an index in
 * the adapter's page list with reversePosition before calling the page.
 */
package unnamed;

public final class FeedPagerController extends ReversedPagerAdapter {
    public FeedPagerController(FeedAdapter adapter) {
        super(adapter);
    }

    protected final FeedAdapter getFeedAdapter() {
        // The cast holds because the constructor only accepts a FeedAdapter.
        return (FeedAdapter) super.getInnerAdapter();
    }

    /**
     * Searches the pages linearly by key. A missing key gives index -1, which still goes through
     * reversePosition.
     */
    public final int positionOf(FeedKey key) {
        FeedAdapter adapter = (FeedAdapter) super.getInnerAdapter();
        int position = 0;
        while(true) {
            if(position >= adapter.pages.size()) {
                position = -1;
                break;
            }
            if(adapter.pages.get(position).getFeedKey().equals(key)) {
                break;
            }
            ++position;
        }
        return this.reversePosition(position);
    }

    /** With the news turned off the social pager has no pages: nothing to load or stop. */
    public final void reloadPage(int position) {
        if (getCount() != 0) {
            ((FeedAdapter) super.getInnerAdapter()).reloadPage(reversePosition(position));
        }
    }

    public final void activatePage(int position) {
        FeedAdapter feedAdapter = (FeedAdapter) super.getInnerAdapter();
        int reversed = this.reversePosition(position);
        // pages.get throws IndexOutOfBoundsException if the reversed index falls outside the list.
        FeedPagerPage feedPage = feedAdapter.pages.get(reversed);
        feedPage.onSelected();
    }
    
    /**
     * Takes a pager position and stops the page it maps to (onSelected), as a page left in the pager is.
     */
    public final void hidePage(int position) {
        FeedAdapter feedAdapter = (FeedAdapter) super.getInnerAdapter();
        // Unlike activatePage, this checks for an empty pager before indexing.
        if (getCount() != 0) {
            feedAdapter.pages.get(this.reversePosition(position)).onSelected();
        }
    }

    public final boolean isContentLoaded(int position) {
        return ((FeedAdapter) super.getInnerAdapter()).pages.get(reversePosition(position)).hasContent();
    }

    public final FeedKey getFeedKeyAt(int position) {
        return ((FeedAdapter) super.getInnerAdapter()).getFeedKey(reversePosition(position));
    }

}
