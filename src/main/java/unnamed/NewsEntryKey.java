package unnamed;

import android.text.TextUtils;

import com.opera.android.dashboard.newsfeed.data.Article;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Identifies one shown news entry by entry id, request id and type. All three fields are persisted
 * and any of them may be null.
 */
public class NewsEntryKey {

    @Expose @SerializedName("news_entry_id") public String newsEntryId;
    @Expose @SerializedName("request_id") public String requestId;
    @Expose @SerializedName("news_type") public String newsType;

    public NewsEntryKey() {
    }

    private NewsEntryKey(String newsEntryId, String requestId, String newsType) {
        this.newsEntryId = newsEntryId;
        this.requestId = requestId;
        this.newsType = newsType;
    }

    public static NewsEntryKey fromArticle(Article a) {
        return new NewsEntryKey(a.getNewsEntryId(), a.getRequestId(), a.getType());
    }

    /**
     * Returns a hash code for this object.
     * <p/>
     * Two instances of NewsEntryKey with the same field values will return the same hash code.
     *
     * @return a hash code value for this {@code NewsEntryKey}
     */
    @Override
    public int hashCode() {
        // Combines the three fields with multiplier 31, counting null as 0. It must stay
        // consistent with equals, which compares the same three fields.
        return ((newsEntryId != null ? newsEntryId.hashCode() : 0) * 31 +
                (requestId != null ? requestId.hashCode() : 0)) * 31
                + (newsType != null ? newsType.hashCode() : 0);
    }

    /**
     * Compares this object to the specified object to determine if they are equal.
     *
     * @param other the object to compare this object to.
     * @return {@code true} if the objects are equal, {@code false} otherwise.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof NewsEntryKey)) {
            return false;
        }
        NewsEntryKey o = NewsEntryKey.class.cast(other);

        // TextUtils.equals treats two nulls as equal, so keys with the same null fields are equal.
        return TextUtils.equals(newsEntryId, o.newsEntryId) && TextUtils.equals(requestId, o
                .requestId) && TextUtils.equals(newsType, o.newsType);
    }
}
