/*
 * Paging cursor: whether more items exist, and the next id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class PageInfo {
    @SerializedName("has_more")
    private boolean hasMore;

    @SerializedName("next_id")
    private String nextId;

    public boolean isHasMore() {
        return hasMore;
    }

    public String getNextId() {
        return nextId;
    }
}
