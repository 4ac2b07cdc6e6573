/*
 * Holds one navigation entry's unique id, URLs, title and encoded page state behind the
 * ContentDescriptor interface. It is filled once by NavigationHistoryWrapper and never changed.
 */
package unnamed;

final class NavigationEntryData
implements ContentDescriptor {
    private final String url;
    private final String virtualUrl;
    /**
     * May be null when page-state encoding failed on both attempts.
     */
    private final byte[] pageState;
    private final String title;
    private final int uniqueId;

    public NavigationEntryData(int uniqueId, String url, String virtualUrl, String title, byte[] pageState) {
        this.uniqueId = uniqueId;
        this.url = url;
        this.virtualUrl = virtualUrl;
        this.title = title;
        this.pageState = pageState;
    }

    @Override
    public final int getSize() {
        // Reports the navigation entry's unique id.
        return this.uniqueId;
    }

    @Override
    public final String getMimeType() {
        // Reports the entry URL.
        return this.url;
    }

    @Override
    public final String getPath() {
        // Reports the virtual URL.
        return this.virtualUrl;
    }

    @Override
    public final String getName() {
        return this.title;
    }

    @Override
    public final boolean isValid() {
        // Always true, even when the page state is null.
        return true;
    }

    @Override
    public final byte[] getData() {
        // Returns the stored array itself, not a copy.
        return this.pageState;
    }
}
