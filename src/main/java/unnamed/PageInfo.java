package unnamed;

public class PageInfo {
    @cld(a = "has_more")
    private boolean hasMore;

    @cld(a = "next_id")
    private String nextId;

    /**
     * Reads false when absent, so absent paging info ends loading.
     */
    public boolean isHasMore() {
        return hasMore;
    }

    public String getNextId() {
        return nextId;
    }
}
