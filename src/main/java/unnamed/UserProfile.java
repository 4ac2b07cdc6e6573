/*
 * Gson fills each field from the JSON key in its SerializedName, not from the field's name: openId
 * is read from id_str and avatar from profile_image_url.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** A Twitter user as the Twitter API describes it. */
public final class UserProfile {
    @SerializedName("id_str")
    public String openId;
    @SerializedName("profile_image_url_https")
    public String profileImageUrl;
    @SerializedName("profile_image_url")
    public String avatar;
    @SerializedName("default_profile_image")
    public boolean defaultImage;
    @SerializedName("friends_count")
    public int friendsCount;
    @SerializedName("followers_count")
    public int followersCount;
}
