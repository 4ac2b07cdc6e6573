package unnamed;

import com.opera.android.dashboard.newsfeed.auth.data.NewsFeedAccount;

/**
 * Fields shared by login and logout requests. Subclasses add their own fields on top.
 */
public abstract class AccountRequestBase {
    @cld(a = "type")
    private NewsFeedAccount.AccountType accountType;
    @cld(a = "device_id")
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
