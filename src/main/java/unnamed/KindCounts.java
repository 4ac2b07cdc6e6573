/*
 * Gson model of the "by_kind" object, one following count per kind; a key missing from the JSON
 * leaves its count at 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

class KindCounts {
    @SerializedName("influencer")
    int influencerCount;
    @SerializedName("source")
    int sourceCount;
    @SerializedName("topic")
    int topicCount;
    @SerializedName("user")
    int userCount;
}
