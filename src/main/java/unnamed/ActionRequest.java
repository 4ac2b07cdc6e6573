/*
 * Gson request body that pairs an action string with a list of target user ids, written under the
 * JSON keys "action" and "target_user_ids"; subclasses add their own fields.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ActionRequest {
    /**
     * Immutable one-element list that RecommendRequest passes as its targets; adding to it throws,
     * so replace it through setTargetUserIds instead of changing it.
     */
    static final List<String> DEFAULT_TARGET_IDS = Collections.singletonList("-1");
    @SerializedName("action")
    private String action;
    @SerializedName("target_user_ids")
    private List<String> targetUserIds;

    public ActionRequest(List<String> targetUserIds, String action) {
        this.targetUserIds = targetUserIds;
        this.action = action;
    }

    public List<String> getTargetUserIds() {
        return this.targetUserIds;
    }

    public void setTargetUserIds(List<String> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
