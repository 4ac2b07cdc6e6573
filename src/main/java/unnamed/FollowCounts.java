/*
 * Holds following counts parsed from JSON: per-kind counts under "by_kind", and per-network
 * followed/total pairs under "external" keyed by type string. The InterestSourceType overloads
 * forward the type's value string to the string-keyed getCount and setCount, whose switch picks
 * the field. Either JSON part may be absent. The string-keyed getters and getTotalCount return 0
 * when their part or map entry is null, while the four typed getters read byKind with no null
 * check.
 */
package unnamed;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public class FollowCounts {
    @SerializedName("external")
    private Map<String, ExternalCount> externalCounts;
    @SerializedName("by_kind")
    private KindCounts byKind;

    public void setCount(InterestSourceType type, int count) {
        setCount(type.value, count);
    }

    public void setCount(String type, int count) {
        // With no by_kind object nothing is written, not even external counts; e.g.
        // setCount("twitter", 3) does nothing when byKind is null, even if a twitter entry exists.
        if (this.byKind != null) {
            switch (type) {
                case "user":
                    this.byKind.userCount = count;
                    return;
                case "topic":
                    this.byKind.topicCount = count;
                    return;
                case "source":
                    this.byKind.sourceCount = count;
                    return;
                case "influencer":
                    this.byKind.influencerCount = count;
                    return;
                case "facebook":
                    // Only an existing map entry is updated; a missing network entry is not
                    // created, so the count is dropped.
                    if (this.externalCounts != null && this.externalCounts.containsKey("facebook")) {
                        this.externalCounts.get("facebook").followed = count;
                        return;
                    }
                    return;
                case "twitter":
                    if (this.externalCounts != null && this.externalCounts.containsKey("twitter")) {
                        this.externalCounts.get("twitter").followed = count;
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Compares the followed count with the total; e.g. facebook followed 5 and total 5 gives true,
     * and a type with no external entry has total 0, so a by_kind count of 0 also gives true.
     */
    public boolean isTotalEqual(InterestSourceType type) {
        return getTotalCount(type) == getCount(type);
    }

    public int getTotalCount(InterestSourceType type) {
        if (this.externalCounts == null || this.externalCounts.get(type.value) == null) {
            return 0;
        }
        return this.externalCounts.get(type.value).total;
    }

    public int getCount(InterestSourceType type) {
        return getCount(type.value);
    }

    /**
     * Unknown type strings return 0, as do kinds whose JSON part is missing.
     */
    public int getCount(String type) {
        switch (type) {
            case "user":
                return this.byKind != null ? this.byKind.userCount : 0;
            case "topic":
                return this.byKind != null ? this.byKind.topicCount : 0;
            case "influencer":
                return this.byKind != null ? this.byKind.influencerCount : 0;
            case "source":
                return this.byKind != null ? this.byKind.sourceCount : 0;
            case "facebook":
                return (this.externalCounts == null || this.externalCounts.get("facebook") == null) ? 0 : this.externalCounts.get("facebook").followed;
            case "twitter":
                return (this.externalCounts == null || this.externalCounts.get("twitter") == null) ? 0 : this.externalCounts.get("twitter").followed;
            default:
                return 0;
        }
    }

    /**
     * Requires byKind to be present, since it is read without the null check getCount uses.
     */
    public int getTopicCount() {
        return this.byKind.topicCount;
    }

    public int getInfluencerCount() {
        return this.byKind.influencerCount;
    }

    public int getSourceCount() {
        return this.byKind.sourceCount;
    }

    public int getUserCount() {
        return this.byKind.userCount;
    }
}
