/*
 * Request body for a "recommend" action on one content entry, sent by SocialApi.ingestActivity
 * with the shared default target list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class RecommendRequest extends ActionRequest {
    private static final String RECOMMEND_ACTION = "recommend";
    @SerializedName("content_entry_id")
    public final String contentEntryId;

    public RecommendRequest(String contentEntryId) {
        super(DEFAULT_TARGET_IDS, "recommend");
        this.contentEntryId = contentEntryId;
    }
}
