/*
 * Holds a has-more flag and the last id of a loaded batch. When absent, hasMore is false and
 * lastId is null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class LoadMoreResult {

    @SerializedName("has_more")
    private boolean hasMore;

    @SerializedName("last_id")
    private String lastId;

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getLastId() {
        return lastId;
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }
}
