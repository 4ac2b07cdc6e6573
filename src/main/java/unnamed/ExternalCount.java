/*
 * Gson model for one value in the FollowCounts "external" map: a followed count and a total.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

class ExternalCount {
    @SerializedName("followed")
    int followed;
    @SerializedName("total")
    int total;
}
