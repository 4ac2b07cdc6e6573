package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A page of the users a Twitter user follows. */
public final class FriendList {
    @SerializedName("users")
    public List<UserProfile> items;
}
