/*
 * Serializes a social user and their friend list into the JSON body of a relation request.
 * toString builds the object anew on each call, and getBytes encodes that string. The public
 * fields must be set first; user and friends must not be null.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FriendsRelationPayload implements ByteSource
{
    public String accessToken;
    public String accessTokenSecret;
    public String platform;
    public FriendList friends;
    public UserProfile user;

    @Override
    public final String toString()
    {
        // A JSONException stops filling at the failing put and is only printed, so the returned
        // string can be a partial object, for example one holding only the type.
        JSONObject json = new JSONObject();
        try {
            json.put("type", "relation");

            JSONObject payload = friendToJson(user);
            payload.put("news_device_id",
                    DashboardService.getInstance().userId);
            payload.put("accessToken", accessToken);
            payload.put("accessTokenSecret", accessTokenSecret);
            payload.put("platform", platform);
            JSONArray friendsJson = new JSONArray();
            // Each friend becomes one array entry in list order; an empty list gives an empty
            // array.
            for (UserProfile friend : friends.items) {
                JSONObject friendJson = friendToJson(friend);
                friendsJson.put(friendJson);
            }
            payload.put("friends", friendsJson);

            json.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public final byte[] getBytes()
    {
        // String.getBytes with no argument uses the platform default charset.
        return toString().getBytes();
    }

    private static JSONObject friendToJson(UserProfile friend) throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("openid", friend.openId);
        json.put("avatar", friend.avatar);
        json.put("friends_count", friend.friendsCount);
        json.put("followers_count", friend.followersCount);
        return json;
    }
}
