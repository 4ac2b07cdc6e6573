package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The Twitter API: the signed-in user and the users someone follows. */
public interface FriendsApi {
    @GET("1.1/friends/list.json")
    Call<FriendList> getFriends(@Query("user_id") long userId, @Query("count") Long count);

    @GET("1.1/account/verify_credentials.json")
    Call<UserProfile> verifyCredentials();
}
