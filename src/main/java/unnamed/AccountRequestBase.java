/*
 * Shared base for account request bodies: it holds the account type and the device id, which Gson
 * writes under the JSON keys "type" and "device_id". The login and logout requests extend it.
 */
package unnamed;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;
import com.google.gson.annotations.SerializedName;

public abstract class AccountRequestBase {
    @SerializedName("type")
    private NewsFeedAccount.AccountType accountType;
    @SerializedName("device_id")
    private String deviceId;

    public NewsFeedAccount.AccountType getAccountType() {
        return this.accountType;
    }

    public void setAccountType(NewsFeedAccount.AccountType accountType) {
        this.accountType = accountType;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
