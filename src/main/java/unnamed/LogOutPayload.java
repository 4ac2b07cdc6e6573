/*
 * Builds the JSON body that reports a social account logout. It uses the same relation type as the
 * friends payload, with log_out set to true and no friend list. Values are fixed at construction,
 * while the device id is read from the dashboard service each time toString runs.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.api.DashboardService;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogOutPayload implements ByteSource
{
    private final String accessToken;
    private final String accessTokenSecret;
    private final String platform;
    private final long openId;

    public LogOutPayload(String accessToken, String accessTokenSecret, long openId, String platform)
    {
        this.accessToken = accessToken;
        this.accessTokenSecret = accessTokenSecret;
        this.platform = platform;
        this.openId = openId;
    }

    @Override
    public final String toString()
    {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "relation");
            JSONObject payload = new JSONObject();
            // openId goes out as a decimal string, so 42 becomes "42".
            payload.put("openid", String.valueOf(openId));
            payload.put("news_device_id", DashboardService.getInstance().userId);
            payload.put("platform", platform);
            payload.put("log_out", true);
            payload.put("accessToken", accessToken);
            payload.put("accessTokenSecret", accessTokenSecret);
            json.put("payload", payload);
        } catch (JSONException e) {
            // On a JSONException the error is printed and the object built so far is still
            // returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public final byte[] getBytes()
    {
        return toString().getBytes();
    }
}
